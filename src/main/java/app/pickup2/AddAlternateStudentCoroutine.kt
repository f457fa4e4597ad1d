/*
 * Adds an alternate student by code: the suspend extension sends the code to the API and posts the
 * response to removeEvents, and the wrapper class runs it with a fixed view model and code.
 */
package app.pickup2

import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToAddAlternateStudent
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseCommonResult

internal suspend fun PickupDaysViewModel.addAlternateStudent(studentCode: String) {
    networkClient.showLoading()
    try {
        val data = DataToAddAlternateStudent(studentCode)
        val response = repository.api.addAlternateStudent(data)
        removeEvents.postEvent(response)
    } catch (e: Exception) {
        networkClient.showError(R.string.general_error)
    }
    // Reached after success or a caught exception, so loading is hidden either way.
    networkClient.hideLoading()
}

/** The launch block Java callers start: runs [addAlternateStudent]. */
class AddAlternateStudentCoroutine(
    private val viewModel: PickupDaysViewModel, private val studentCode: String,
    completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.addAlternateStudent(studentCode)
}
