/*
 * Validates the email held in studentsLiveData and, if it is non-blank and well formed, sends it
 * to the email-check API and stores the reply in messageLiveData. The loading indicator is shown
 * around the request and hidden again after a caught failure too.
 */
package app.login3

import kotlin.coroutines.cancellation.CancellationException
import validation.ValidationUtils
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToCommonServicesEmail
import java.util.Locale

// CHECK EMAIL
suspend fun StudentStatusViewModel.checkEmail() {
    val email = studentsLiveData.value

    if (email.isNullOrBlank()) {
        settings.showError(R.string.incomplete_fields)
        return
    }

    if (!ValidationUtils.isValidEmail(email.trim())) {
        settings.showError(R.string.invalid_mail)
        return
    }

    isLoading.set(false)
    settings.showLoading()
    try {
        val clean = email.lowercase(Locale.getDefault()).trim()
        val request = DataToCommonServicesEmail(clean)
        messageLiveData.value = commonService.dataSource.api.checkEmail(request)
    } catch (e: CancellationException) {
        if (ValidationUtils.shouldShowError(e)) settings.showError(R.string.general_error)
    } catch (e: Exception) {
        settings.showError(R.string.general_error)
    }
    isLoading.set(true)
    settings.hideLoading()
}
