/*
 * Runs the account screen's save action, picking password change or profile edit by the flag
 * loadAccount stored in loadingLive. Every path ends by restoring savingState and hiding the
 * loading indicator, including failed validation and exceptions.
 */
package app.account

import app.analytics.AnalyticsLogger
import com.valsavel.mobileapp.R
import validation.ValidationUtils

suspend fun AccountViewModel.saveProfile()  {
    val self = this

    try {
        if (loadingLive.value == true) {
            if (AccountViewModel.validatePasswords(self)) {
                // Change Password section
                AccountViewModel.changePassword(self)
            }
        }
        else {
            // Edit Profile section
            // Validate fields
            if (!firstNameLive.value.isNullOrBlank() && //When editing Profile first and last name are not blank
                !lastNameLive.value.isNullOrBlank()
            ) {
                //Update phone number in Shared preferences not verified
                if (!phoneVerified.get()) {
                    // Saves under the key that loadAccount reads back, so the next profile load
                    // prompts with this number.
                    preferences.save(
                        "phone_number_not_verified",
                        phoneLive.value ?: ""
                    )
                }

                AccountViewModel.updateDriver(self)
            } else messenger.showError(R.string.incomplete_fields)
        }
    } catch (e: Exception) {
        // Only password-mode exceptions are logged, and ValidationUtils decides whether the user
        // sees an error.
        if (loadingLive.value == true) AnalyticsLogger.logEvent(
            "error_change_password",
            Pair("error_message", e.message ?: "")
        )

        if (ValidationUtils.shouldShowError(e)) messenger.showError(R.string.general_error)
    }

    savingState.set(true)
    messenger.hideLoading()
}
