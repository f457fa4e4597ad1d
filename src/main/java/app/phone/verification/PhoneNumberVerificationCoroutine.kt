/*
 * Validates the entered phone number with the backend and reports the outcome to analytics and the
 * view model. The number is parsed, formatted as E.164 and sent; then either the server's error
 * message is shown or a flow event carries the response and the formatted number onward.
 */
package app.phone.verification

import app.analytics.AnalyticsLogger
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToSendPhoneNumber
import com.valsavel.mobileapp.application.data.networking.responses.ResultCodePhoneValidation
import com.valsavel.mobileapp.domain.model.PhoneNumberValidationFlow
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Sends the entered phone number, formatted as E.164, to the backend for validation and
 * reports the outcome to analytics and to the view model.
 */
internal class PhoneNumberVerificationCoroutine(
    private val viewModel: PhoneValidationViewModel
) {

    suspend operator fun invoke() {
        // The flag stays true while the request runs and is cleared at the end, including after a
        // caught exception.
        viewModel.isEnabled.set(true)
        try {
            AnalyticsLogger.logEvent(
                "phone_number_enter_number_verify",
                "phone_number" to (viewModel.phoneNumber ?: "")
            )
            val repository = viewModel.phoneRepository
            val phoneNumber = repository.parseNumber(viewModel.phoneNumber ?: "")
            // A failure to parse or format the number lands in the catch below and is reported as
            // a general error.
            val formattedNumber: String =
                repository.phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
            val code = viewModel.navigator.delegate.api
                .validatePhoneNumber(DataToSendPhoneNumber(formattedNumber))
            // Only the explicit phone-number error code counts as failure, so a null response or
            // any other code takes the success branch.
            if (code != null && code.resultCode == ResultCodePhoneValidation.PHONE_NUMBER_ERROR) {
                viewModel.loadingState.value = code.resultMessage
                AnalyticsLogger.logEvent(
                    "phone_number_enter_number_verify_error",
                    "result_message" to (code.resultMessage ?: ""),
                    "result_code" to code.resultCode.toString()
                )
            } else {
                AnalyticsLogger.logEvent(
                    "phone_number_enter_number_verify_success",
                    "result_message" to (code?.resultMessage ?: ""),
                    "result_code" to code?.resultCode.toString()
                )
                // Clearing the state before sending the event removes any earlier error message.
                viewModel.loadingState.value = null
                viewModel.phoneFlowEvent.sendEvent(PhoneNumberValidationFlow(code, formattedNumber))
            }
        } catch (e: Exception) {
            AnalyticsLogger.logEvent(
                "phone_number_enter_number_verify_error",
                "result_message" to (e.message ?: "")
            )
            viewModel.errorEvent.sendEvent(R.string.general_error)
        }
        viewModel.isEnabled.set(false)
    }
}
