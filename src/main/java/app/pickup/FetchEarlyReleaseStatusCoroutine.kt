/*
 * Builds one early-release status request entry per authorized student and sends them in a single
 * cron request. It then stores the early releases built from the reply and refreshes the button
 * states. Failures leave the previous early releases in place.
 */
package app.pickup

import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCron
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCronStudent
import com.valsavel.mobileapp.domain.model.ModeCronType
import com.valsavel.mobileapp.domain.model.Student
import kotlinx.coroutines.CoroutineScope

internal class FetchEarlyReleaseStatusCoroutine(private val viewModel: StudentPickupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val studentData = arrayListOf<DataToGetStudentStatusCronStudent>()
        // Only Student instances contribute ids; each gets the EARLY_RELEASE cron type.
        viewModel.students.getAuthorizedStudents().filterIsInstance<Student>().map { it.id }.forEach { studentId ->
            studentData.add(DataToGetStudentStatusCronStudent(studentId, ModeCronType.EARLY_RELEASE))
        }
        val student = DataToGetStudentStatusCron(studentData)

        // With no authorized students no request is sent and earlyReleases keeps its old value.
        if(studentData.isEmpty()) return

        try {
            viewModel.earlyReleases.value = viewModel.buildEarlyReleases(
                viewModel.queueRepository.api.getStudentStatusToCron(student).value?.student
            )
            viewModel.updateButtonStates()
        } catch(e: Exception) {
            // Failures are ignored
        }
    }
}
