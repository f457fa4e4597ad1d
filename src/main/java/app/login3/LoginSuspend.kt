/*
 * Logs a user in with the email and password held in emailLiveData and busLiveData. On success it
 * stores the token, fetches the profile, refreshes and inserts schools, loads student statuses,
 * logs an analytics event and triggers daysEvents. Blank fields or a malformed email stop before
 * any network call, and thrown errors are logged to analytics.
 */
package app.login3

import app.analytics.AnalyticsLogger
import app.analytics.CronSyncHelper
import validation.ValidationUtils
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin
import com.valsavel.mobileapp.domain.model.Student
import java.util.Locale

suspend fun StudentStatusViewModel.login() {
    val email = emailLiveData.value
    val password = busLiveData.value

    if (email.isNullOrBlank() || password.isNullOrBlank()) {
        settings.showError(R.string.incomplete_fields)
        return
    }

    if (!ValidationUtils.isValidEmail(email.trim())) {
        settings.showError(R.string.invalid_mail)
        return
    }

    isRefreshing.set(false)
    settings.showLoading()

    try {
        // normaliza
        val cleanEmail = email.lowercase(Locale.getDefault()).trim()

        val credentials = DataToLogin(
            cleanEmail,
            password,
            appConfig.androidId
        )

        val data = commonService.dataSource.api.login(credentials)

        val code = data.statusCode

        // Success needs statusCode 0 and a non-null token together, so code 0 with a null token
        // still goes to reportLoginError.
        if (code == 0 && data.token != null) {
            // ✅ login OK
            deviceRepo.put("user_token", data.token)

            // carga perfil
            val profileData = driverApi.delegate.api.getProfile().value
            // With a null profile the token stays stored, but the school refresh, status load,
            // analytics event and trigger are all skipped.
            if (profileData != null) {
                val schoolsI = CronSyncHelper.refreshSchools(
                    profileData.students?.filterIsInstance<Student>() ?: emptyList(),
                    schoolRepo,
                    studentRepo,
                    userRepo,
                    tokenRepo,
                    eventBus
                )
                schoolRepo.insertSchools(schoolsI)

                // carga estados
                loadStudentStatuses()

                AnalyticsLogger.logEvent(
                    "login_successful_driver",
                    Pair("email", emailLiveData.value ?: "")
                )

                // notifica al flujo principal
                daysEvents.trigger()
            }
        } else {
            reportLoginError(data)
        }

    } catch (e: Exception) {
        // Every caught exception, cancellation included, is logged with its message before
        // shouldShowError decides whether the user sees it.
        AnalyticsLogger.logEvent(
            "error_login_driver",
            Pair("email", emailLiveData.value ?: ""),
            Pair("error_message", e.message ?: "")
        )
        if (ValidationUtils.shouldShowError(e)) {
            settings.showError(R.string.general_error)
        }
    }
    isRefreshing.set(true)
    settings.hideLoading()
}
