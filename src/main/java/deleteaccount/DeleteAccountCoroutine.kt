/*
 * Runs account deletion behind a loader: code 0 from the delete call fires accountDeletedEvent,
 * any other code shows the general error, and a thrown exception shows it only when
 * ValidationUtils.shouldShowError agrees.
 */
package deleteaccount

import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseCommonResult
import validation.ValidationUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The deletion as the coroutine body the dialog's binding launches; it passes a null completion. */
class DeleteAccountCoroutine(
    private val viewModel: DialogViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteAccountCoroutine()
}

internal suspend fun DialogViewModel.deleteAccountCoroutine() {
    loader.show()
    try {
        val apiResponse: ApiResponseCommonResult = accountRepository.delegate.api.deleteAccount()
        if (apiResponse.resultCode == 0)
            accountDeletedEvent.call()
        else
            loader.showError(R.string.general_error)
    } catch (e: Exception) {
        if (ValidationUtils.shouldShowError(e)) loader.showError(R.string.general_error)
    }
    // CancellationException is an Exception, so cancellation is also caught above and still
    // reaches this hide.
    loader.hide()
}
