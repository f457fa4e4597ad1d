/*
 * Loads the user's profile from the API as a suspend function object and syncs local school data
 * from it. A zero statusCode with a non-null value passes the students to
 * CronSyncHelper.refreshSchools along with the local stores, inserts the schools it returns, then
 * fires profileLoadedEvent and clears isLoading. A non-zero status hands the whole response to
 * alternateMessageLive.
 */
package app.home

import app.analytics.CronSyncHelper
import app.events.Event
import com.valsavel.mobileapp.domain.model.Student
import kotlinx.coroutines.CoroutineScope

internal class LoadProfileCoroutine(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val profile = this.viewModel.schoolRepository.remoteDataSource.api.getProfile()
            if (profile.statusCode == 0) {
                val value = profile.value
                // A zero status with a null value does nothing, so isLoading keeps whatever value
                // it had.
                if (value != null) {
                    // Non-Student entries are dropped and a null list becomes empty, so
                    // refreshSchools always receives a list.
                    val students = value.students?.filterIsInstance<Student>() ?: emptyList()
                    this.viewModel.schoolStore.insertSchools(
                        CronSyncHelper.refreshSchools(
                            students, this.viewModel.schoolStore, this.viewModel.studentStore, 
                            this.viewModel.dismissalStore, this.viewModel.config, this.viewModel.statusApi
                        )
                    )
                    // Setting LiveData.value requires the main thread, so this coroutine must run
                    // on a main dispatcher.
                    this.viewModel.profileLoadedEvent.value = Event(Unit)
                    
                    // Hide the loading indicator if it is still showing
                    if (this.viewModel.isLoading.get()) {
                        this.viewModel.isLoading.set(false)
                    }
                }
            } else {
                this.viewModel.alternateMessageLive.value = profile
            }
        } catch (e: Exception) {
            // Errors are ignored
            // The loading indicator is hidden so the screen does not stay busy
            if (this.viewModel.isLoading.get()) {
                this.viewModel.isLoading.set(false)
            }
        }
    }
}
