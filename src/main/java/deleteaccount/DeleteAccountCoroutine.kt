package deleteaccount

import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseCommonResult
import utils.CommonUtils

/**
 * Only resultCode 0 counts as success. Any other code shows the generic error.
 */
internal suspend fun DialogViewModel.deleteAccountCoroutine() {
    loader.show()
    try {
        val apiResponse: ApiResponseCommonResult = accountRepository.remote.api.deleteAccount()
        if (apiResponse.resultCode == 0)
            accountDeletedEvent.call()
        else
            loader.showError(R.string.general_error)
    } catch (e: Exception) {
        // Errors CommonUtils reports as handled get no generic message here.
        if (!CommonUtils.isHandledError(e)) loader.showError(R.string.general_error)
    }
    // Both paths above finish normally, so the loader is hidden after success, error code or
    // caught exception.
    loader.hide()
}
