/*
 * Checks the view model's e-mail and, when it is non-blank and valid, sends it through the
 * repository's API and stores the reply in emailResult. While the request runs, the submit button
 * is disabled and loading is shown; both are restored after any outcome.
 */
package app.email.presentation

import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToCommonServicesEmail
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import validation.ValidationUtils

/**
 * Validates the entered e-mail address, sends it and publishes the response.
 */
internal class SendEmailSuspendLambda(
	private val `viewModel` : InputViewModel
	) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val messageRes: Int
    if (!(viewModel.email.value ?: "").isBlank()) {
      if (ValidationUtils.isValidEmail(viewModel.email.value ?: "")) {
        viewModel.submitButtonEnabled.set(false)
        viewModel.feedback.showLoading()
        try {
          val data = DataToCommonServicesEmail(viewModel.email.value ?: "")
          viewModel.emailResult.value = viewModel.repository.delegate.api.sendEmail(data)
        } catch (error: CancellationException) {
          // A cancellation shows the general error only when shouldShowError accepts it; otherwise
          // it is swallowed.
          if (ValidationUtils.shouldShowError(error)) {
            viewModel.feedback.showMessage(R.string.general_error)
          }
        } catch (e: Exception) {
          viewModel.feedback.showMessage(R.string.general_error)
        }
        viewModel.submitButtonEnabled.set(true)
        viewModel.feedback.hideLoading()
        // Returning here skips the message below, which is shown only for blank or invalid input.
        return
      }
      messageRes = R.string.invalid_mail
    } else {
      messageRes = R.string.incomplete_fields
    }
    viewModel.feedback.showMessage(messageRes)
  }
}
