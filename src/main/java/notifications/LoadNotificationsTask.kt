package notifications

import com.valsavel.mobileapp.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import validation.ValidationUtils

/**
 * Loads the user's notifications into the view model's rows, showing the loading flag meanwhile;
 * a failed call posts the error message id. Java launches it with a null completion.
 */
class LoadNotificationsTask(
    private val viewModel: NotificationsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.set(true)
        try {
            val notifications = viewModel.repository.delegate.api.getNotifications()
            viewModel.mutableItems.value = NotificationsViewModel.groupNotifications(viewModel, notifications)
        } catch (e: Exception) {
            if (ValidationUtils.shouldShowError(e)) viewModel.mutableLoading.value = R.string.general_error
        }
        viewModel.loadingState.set(false)
    }
}
