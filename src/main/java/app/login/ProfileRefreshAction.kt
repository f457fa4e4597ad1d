/*
 * Refreshes the signed-in profile. It stores a changed token, rebuilds and saves schools from the
 * profile's students, then syncs status for every locally stored student and passes any returned
 * queue list to the queue sender. A failure at any step posts a general error, and the given token
 * is set on loginTokenMutable either way.
 */
package app.login

import app.analytics.CronSyncHelper
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.domain.model.Student

internal class ProfileRefreshAction(
    private val viewModel: MainViewModel,
    private val token: String?
) {

    suspend operator fun invoke() {
        try {
            val profile = viewModel.profileService.delegate.api.getProfile()
            val value = profile.value
            if (value != null) {
                value.token?.let { newToken ->
                    if (viewModel.sessionPrefs.getString("user_token", null) != newToken) {
                        viewModel.sessionPrefs.putString("user_token", newToken)
                    }
                }

                @Suppress("UNCHECKED_CAST")
                val students = (value.students ?: emptyList<Student>()) as List<Student>

                val refreshedSchools = CronSyncHelper.refreshSchools(
                    students,
                    viewModel.studentRepository,
                    viewModel.cronStudents,
                    viewModel.dataStore,
                    viewModel.preferences,
                    viewModel.apiConfig
                )
                viewModel.studentRepository.insertSchools(refreshedSchools)
            }

            // Runs even when the profile had no value, using the students already stored locally.
            val allStudents = viewModel.cronStudents.getAllStudents()
            val studentIds = allStudents.mapTo(ArrayList(allStudents.size)) { (it as Student).id }
            // Set by the status sync when there are students to hand to the queue sender
            var pendingStudents: List<Student>? = null
            viewModel.syncStudentStatuses(studentIds) { pendingStudents = it }
            // The list is read only after syncStudentStatuses returns, so only a callback made
            // before then is sent. With no stored students the sync returns early and nothing is
            // sent.
            pendingStudents?.let {
                viewModel.studentSync.sendQueueModeSafely(it) {}
            }
        } catch (e: Exception) {
            viewModel.generalError.postEvent(R.string.general_error)
        }

        // Placed outside the try, so it runs after success and failure alike. setValue needs the
        // main thread, and both shown callers launch this in viewModelScope.
        viewModel.loginTokenMutable.value = token
    }
}
