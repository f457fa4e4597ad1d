package app.pickup2

import app.analytics.CronSyncHelper
import app.errors.shouldShowError
import app.network.CancellationError
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseProfile

internal suspend fun PickupDaysViewModel.loadProfile() {
    networkClient.showLoading()
    try {
        val response = studentSource.delegate.api.getProfile() as ApiResponseProfile
        // Any non-zero status skips the school refresh and goes to dayEvents instead.
        if (response.statusCode == 0) {
            // A success with a null value saves nothing and posts no event.
            response.value?.let {
                schoolUseCase.insertSchools(
                    CronSyncHelper.refreshSchools(
                        it.students ?: emptyList(),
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
            dayEvents.postValue(response)
        }
    } catch (e: CancellationError) {
        if (e.shouldShowError()) networkClient.showError(R.string.general_error)
    } catch (e: Exception) {
        networkClient.showError(R.string.general_error)
    }
    networkClient.hideLoading()
}
