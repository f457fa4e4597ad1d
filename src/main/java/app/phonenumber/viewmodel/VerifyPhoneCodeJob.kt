/*
 * Submits the six-digit code typed into EnterCodeViewModel for verification against the phone
 * number of the current validation flow. invoke checks the form and phone number, uses up one
 * remaining attempt, builds the request from the digit fields and passes the response to
 * handleResponse. Success masks the stored account phone and removes the not-verified analytics
 * marker; other results show an error or expire the code, and running out of attempts also expires
 * it. Exceptions are logged and posted as a general error, and the loading flag is reset
 * afterwards.
 */
package app.phonenumber.viewmodel

import app.analytics.AnalyticsLogger.logEvent
import session.SessionData
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToVerifyCode
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponsePhoneCode
import com.valsavel.mobileapp.application.data.networking.responses.ResultCodePhoneValidation

/**
 * Coroutine-based representation of the operation to confirm the phone code validation.
 *
 * @property viewModel Caller ViewModel.
 */
class VerifyPhoneCodeJob(private val viewModel: EnterCodeViewModel) {

    /**
     * Send the entered code for verification and handle the response.
     */
    suspend operator fun invoke() {
        val phoneNumber = viewModel.validationFlow?.phoneNumber.orEmpty()

        // Returns before the loading indicator is shown, so an invalid form or a missing phone
        // number sends no request and changes no state.
        if (!viewModel.isFormValid() || phoneNumber.isEmpty()) return

        viewModel.loadingVisible.set(true)

        try {
            // The count is decremented only while positive, so it stops at zero; for example, 1
            // becomes 0 here, is logged as 0, and any result other than success then expires the
            // code.
            viewModel.remainingAttempts.takeIf { it > 0 }?.let {
                viewModel.remainingAttempts--
                viewModel.updateSubmitEnabled()
            }

            logEvent(
                "phone_number_enter_code_accept",
                Pair(
                    "remaining_attempts",
                    viewModel.remainingAttempts.toString()
                )
            )

            // The code string joins the six digit fields in order, starting with digit1.
            val verifyPhoneCodeParams = DataToVerifyCode(
                phoneNumber,
                with(viewModel) {
                    "${digit1.value}${digit2.value}${digit3.value}${digit4.value}${digit5.value}${digit6.value}"
                }
            )
            val response = viewModel.useCases.delegate.api.verifyPhoneCode(verifyPhoneCodeParams)
            handleResponse(response, phoneNumber)
        } catch (ex: Exception) {
            // Log exception
            logEvent(
                "phone_number_enter_code_accept_failure",
                Pair("result_message", ex.message.orEmpty())
            )
            viewModel.clearEvent.postEvent(R.string.general_error)
        }

        // Runs after both the normal path and a caught exception.
        viewModel.loadingVisible.set(false)
    }

    /**
     * Process the response from the backend.
     */
    private fun handleResponse(response: ApiResponsePhoneCode?, phoneNumber: String) {
        with(viewModel) {
            val message: String? = response?.resultMessage
            try {
                // A null response gives a null resultCode and falls into the else branch.
                when (response?.resultCode) {
                    ResultCodePhoneValidation.OPERATION_SUCCESS -> {
                        // The masking below turns a ten-character number such as 5551234567 into
                        // +********67: a plus sign, eight asterisks, then the last two characters.
                        logEvent(
                            "phone_number_enter_code_accept_success",
                            Pair(
                                "result_code",
                                response?.resultCode.toString()
                            ),
                            Pair(
                                "result_message",
                                response?.resultMessage.orEmpty()
                            )
                        )
                        // Keep only the last two digits visible
                        SessionData.accountPhone =
                            "+" + "*".repeat(phoneNumber.length - 2) + phoneNumber.takeLast(2)
                        analytics.removeString("phone_number_not_verified")
                        errorEvent.trigger()
                        return
                    }
                    ResultCodePhoneValidation.PHONE_NUMBER_ERROR -> {
                        logEvent(
                            "phone_number_enter_code_accept_failure",
                            Pair(
                                "result_code",
                                response?.resultCode.toString()
                            ),
                            Pair(
                                "result_message",
                                response?.resultMessage.orEmpty()
                            )
                        )
                        // A phone-number error from the server expires the current code instead of
                        // showing the message.
                        expireCode()
                    }
                    else -> {
                        logEvent(
                            "phone_number_enter_code_accept_failure",
                            Pair(
                                "result_code",
                                response?.resultCode.toString()
                            ),
                            Pair(
                                "result_message",
                                response?.resultMessage.orEmpty()
                            )
                        )
                        showError(message)
                    }
                }

                // Success returns above; every other outcome runs this, so the last allowed attempt
                // always expires the code.
                if (viewModel.remainingAttempts <= 0) {
                    expireCode()
                }
            } catch (ex: Exception) {
                // Failures in logging, masking or the view model calls become a general error
                // instead of escaping into invoke.
                logEvent(
                    "phone_number_enter_code_accept_failure",
                    Pair("result_message", ex.message.orEmpty())
                )
                clearEvent.postEvent(R.string.general_error)
            }
        }
    }
}
