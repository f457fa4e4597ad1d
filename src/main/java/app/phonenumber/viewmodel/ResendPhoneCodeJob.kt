/*
 * Requests a fresh validation code for a phone number on behalf of EnterCodeViewModel, using that
 * view model's loading flag, resend controls and events. invoke shows the loading indicator, logs
 * the attempt, calls the resend endpoint and passes the response to handleResponse, which either
 * resets the resend state or shows the server's error. Any exception is logged and becomes a
 * general error event, and the loading flag is cleared on every exit path, including cancellation.
 */
package app.phonenumber.viewmodel

import app.analytics.AnalyticsLogger.logEvent
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToSendPhoneNumber
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponsePhoneCode
import com.valsavel.mobileapp.application.data.networking.responses.ResultCodePhoneValidation
import kotlin.coroutines.cancellation.CancellationException

/**
 * Coroutine-based representation of the operation to request a new phone validation code.
 *
 * @property viewModel Caller ViewModel.
 * @property phoneNumber Phone number to send the new code to.
 */
class ResendPhoneCodeJob(
    private val viewModel: EnterCodeViewModel,
    private val phoneNumber: String
) {

    /**
     * Request a new code and handle the response.
     */
    suspend operator fun invoke() {
        with(viewModel) {
            loadingVisible.set(true)
            try {
                logEvent("phone_number_enter_code_send_code_again")
                // Suspends until the API returns; a null response is accepted and handled as a
                // failure.
                val response = useCases.delegate.api.resendPhoneCode(DataToSendPhoneNumber(phoneNumber))
                handleResponse(response)
            } catch (ex: CancellationException) {
                loadingVisible.set(false)
                throw ex
            } catch (ex: Exception) {
                // Log exception
                logEvent(
                    "phone_number_enter_code_send_code_again_failure",
                    Pair("phone_number", phoneNumber),
                    Pair("result_message", ex.message.orEmpty())
                )
                clearEvent.postEvent(R.string.general_error)
            }
            loadingVisible.set(false)
        }
    }

    private fun handleResponse(response: ApiResponsePhoneCode?) {
        with(viewModel) {
            try {
                // A null response gives a null resultCode, so it takes the failure branch and
                // showError receives null.
                if (response?.resultCode == ResultCodePhoneValidation.OPERATION_SUCCESS) {
                    logEvent(
                        "phone_number_enter_code_send_code_again_success",
                        Pair("phone_number", phoneNumber),
                        Pair(
                            "result_code",
                            response?.resultCode.toString()
                        ),
                        Pair(
                            "result_message",
                            response?.resultMessage.orEmpty()
                        )
                    )
                    // After a successful send, the resend count is reset, resend is disabled and
                    // submit availability is recomputed from the new state.
                    resendResetCount()
                    resendEnabled.set(false)
                    updateSubmitEnabled()
                } else {
                    logEvent(
                        "phone_number_enter_code_send_code_again_failure",
                        Pair("phone_number", phoneNumber),
                        Pair(
                            "result_code",
                            response?.resultCode.toString()
                        ),
                        Pair(
                            "result_message",
                            response?.resultMessage.orEmpty()
                        )
                    )
                    showError(response?.resultMessage)
                }
            } catch (ex: Exception) {
                // Failures in the logging or view model calls become a general error instead of
                // escaping into invoke.
                logEvent(
                    "phone_number_enter_code_send_code_again_failure",
                    Pair("phone_number", phoneNumber),
                    Pair("result_message", ex.message.orEmpty())
                )
                clearEvent.postEvent(R.string.general_error)
            }
        }
    }
}
