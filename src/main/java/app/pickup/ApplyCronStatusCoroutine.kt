/*
 * Asks the server for each student's current status and dismissal schedule, then merges the answer
 * into the shared student list and rebuilds the pickup-mode items and button states. The list
 * comes in through a Ref.ObjectRef, so whoever built this coroutine sees the merged list
 * afterwards. For each returned student that matches a local one by id, it logs the mode change,
 * queues its scheduled dismissals, records status history and then overwrites the local fields.
 * Any exception skips the rebuild entirely.
 */
package app.pickup

import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCron
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseStudentToCron
import com.valsavel.mobileapp.domain.model.QueueModeType
import com.valsavel.mobileapp.domain.model.ScheduleQueueModeStudent
import com.valsavel.mobileapp.domain.model.ScheduledDismissals
import com.valsavel.mobileapp.domain.model.Student
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class ApplyCronStatusCoroutine(
    private val viewModel: StudentPickupViewModel,
    private val cron: DataToGetStudentStatusCron,
    private val studentHolder: Ref.ObjectRef<List<Student>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Gets one entry per scheduled dismissal across all matched students and is passed to
        // buildQueueModeItems at the end.
        val queuedStudents = ArrayList<ScheduleQueueModeStudent>()
        try {
            val studentStatusResponse = viewModel.queueRepository.api.getStudentStatusToCron(cron).value
            // A null response or a null student list counts as no students.
            val students = studentStatusResponse?.student?.filterIsInstance<ApiResponseStudentToCron>() ?: emptyList()
            if(students.isEmpty()) {
                // Replacing the holder's element means buildQueueModeItems later receives an empty
                // student list.
                studentHolder.element = emptyList<Student>()
            } else {
                // Server entries with no local student of the same id are skipped silently.
                students.forEach { student ->
                    studentHolder.element.find { it.id == student.studentId }?.also { studentItem ->

                        viewModel.logPickupModeChange(student, studentItem)

                        student.scheduledDismissals?.filterIsInstance<ScheduledDismissals>()?.forEach {

                            // A missing daysOfWeek becomes an empty list rather than null.
                            queuedStudents.add(ScheduleQueueModeStudent(it.mode, studentItem, it.daysOfWeek ?: emptyList<Any>()))

                        }
                        val isAuthorizedToBus = studentItem.isInABus ?: false
                        // Students in a bus keep their local events for the history record, while
                        // others use the server's events.
                        val events = if (isAuthorizedToBus) studentItem.events else student.events

                        // An empty status from the server falls back to the student's current status
                        val studentStatus = student.status?.ifEmpty { studentItem.studentStatus } ?: studentItem.studentStatus ?: ""
                        // Mode name rule: with no scheduled dismissals and no events from the
                        // server, a bus student gets "BUS" and any other gets DEFAULT; otherwise
                        // the server's queueMode name is used, which may be null.
                        viewModel.students.updateStudentStatusHistory(studentStatus, studentItem.id, if(student.scheduledDismissals.isNullOrEmpty() && student.events.isNullOrEmpty()) {
                            if (isAuthorizedToBus) "BUS" else QueueModeType.DEFAULT.name
                        } else student.queueMode?.name, events, student.scheduledDismissals)

                        // History was recorded above with the old local values still in place; the
                        // in-place mutation here is what buildQueueModeItems sees through
                        // studentHolder.
                        studentItem.also {
                            it.studentStatus = studentStatus
                            it.localQueueMode = student.queueMode
                            it.events = student.events
                            it.scheduledDismissals = student.scheduledDismissals
                        }
                    }
                }
            }

            // Entries are ordered by student name, so one student's several schedules stay
            // adjacent.
            if (queuedStudents.size > 1) queuedStudents.sortWith(compareBy { it.student.name })

            viewModel.queueModeItems.value = viewModel.buildQueueModeItems(studentHolder.element, queuedStudents)
            viewModel.updateButtonStates()
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}
