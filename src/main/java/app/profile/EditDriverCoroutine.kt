/*
 * Sends the signed-in account's name and email details to the driver update call, then fetches the
 * driver data and puts it into the toast message. featureFlags.begin() runs only after the update
 * succeeds. featureFlags.end() runs after both the success and the caught-failure paths.
 */
package app.profile

import session.SessionData
import validation.ValidationUtils
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToEditDriver

internal suspend fun SettingsViewModel.editDriver() {
    try {
        session.delegate.api.updateDriver(
            DataToEditDriver(
                SessionData.accountId ?: "",
                SessionData.accountName ?: "",
                SessionData.accountLastName ?: "",
                SessionData.accountEmail ?: "",
                !(emailEnabled.value ?: true)
            )
        )

        featureFlags.begin()

        toastMessage.value = session.delegate.api.getDriver()
    } catch (e: Exception) {
        // A failed request shows the general error and ends the loading state below.
        if (ValidationUtils.shouldShowError(e)) featureFlags.showError(R.string.general_error)
    }
    // This line is reached after success and after any caught Exception.
    featureFlags.end()
}
