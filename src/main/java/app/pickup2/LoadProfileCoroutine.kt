/*
 * Reloads the profile and rebuilds local school data. On status 0 the profile's students go to
 * CronSyncHelper.refreshSchools, the schools it returns are stored, errorEvents fires and enabled
 * state is refreshed. Any other status posts the response to dayEvents. The wrapper class runs it
 * from a launch call.
 */
package app.pickup2

import app.analytics.CronSyncHelper
import kotlin.coroutines.cancellation.CancellationException
import validation.ValidationUtils
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseProfile

internal suspend fun PickupDaysViewModel.loadProfile() {
    networkClient.showLoading()
    try {
        val response = studentSource.delegate.api.getProfile() as ApiResponseProfile
        if (response.statusCode == 0) {
            // A null value with status 0 skips the refresh and both notifications without any
            // message.
            response.value?.let {
                schoolUseCase.insertSchools(
                    CronSyncHelper.refreshSchools(
                        it.students as List<com.valsavel.mobileapp.domain.model.Student>? ?: emptyList(),
                        schoolUseCase,
                        pickupUseCase,
                        dayStatusUseCase,
                        notifier,
                        authSession
                    )
                )
                errorEvents.call()
                refreshEnabledState()
            }
        } else {
            dayEvents.postEvent(response)
        }
    } catch (e: CancellationException) {
        // A cancellation shows the error only when ValidationUtils.shouldShowError allows it, and
        // then still reaches hideLoading.
        if (ValidationUtils.shouldShowError(e)) networkClient.showError(R.string.general_error)
    } catch (e: Exception) {
        networkClient.showError(R.string.general_error)
    }
    networkClient.hideLoading()
}

/** The launch block Java callers start: runs [loadProfile]. */
class LoadProfileCoroutine(
    private val viewModel: PickupDaysViewModel,
    completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.loadProfile()
}
