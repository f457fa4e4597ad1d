package app.home

import androidx.lifecycle.viewModelScope
import app.analytics.CronSyncHelper
import app.presentation.ValsaVelActionHandler
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCron
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseSchoolToCron
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseStudentToCron
import com.valsavel.mobileapp.domain.model.Student
import kotlinx.coroutines.CoroutineScope

/**
 * The home tab's status sync: today's status of every student from the backend is stored, then the
 * tab's state is rebuilt from the database. students is the list as it was before the sync, so the
 * changed statuses can be logged.
 */
internal class StudentStatusCronSync(
    private val viewModel: HomeViewModel,
    private val cron: DataToGetStudentStatusCron,
    private val students: List<Student>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val response = viewModel.settingsStore.api.getStudentStatusToCron(cron)
            val statuses = response.value?.student?.filterIsInstance<ApiResponseStudentToCron>() ?: emptyList()
            HomeViewModel.logHomeStatusChanges(viewModel, statuses, students)
            CronSyncHelper.updateStudentQueues(viewModel.studentStore, statuses)
            val schools = response.value?.schools?.filterIsInstance<ApiResponseSchoolToCron>() ?: emptyList()
            // students queued at a school whose dismissal ended go back to the default queue mode
            CronSyncHelper.updateSchoolDismissals(viewModel.studentStore, viewModel.schoolStore, schools,
                ValsaVelActionHandler(viewModel.viewModelScope, viewModel, 6))
        } catch (e: Exception) {
            // A failed sync keeps the stored statuses; the next refresh asks again.
        }
        StudentListRefresh(viewModel).invoke(coroutineScope)
    }
}
