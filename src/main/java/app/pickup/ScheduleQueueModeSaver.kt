/*
 * Saves queue mode changes for the given students, then runs ChangePickupModeCoroutine for the
 * requested change. A student with no scheduled queue modes and a local mode other than DEFAULT or
 * BUS gets reset. Otherwise each scheduled queue mode loses the selected days, plus the current
 * day when whole-week is on. Any changed day list is sent to the API and stored back. The
 * submitting flag spans the whole run.
 */
package app.pickup

import dates.DateUtils2
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeScheduleQueueMode
import com.valsavel.mobileapp.domain.model.QueueModeType
import com.valsavel.mobileapp.domain.model.Student
import kotlinx.coroutines.coroutineScope
import validation.ValidationUtils

class ScheduleQueueModeSaver(val viewModel: PickupViewModel, val studentIds: List<String>) {

    suspend fun run() {
        viewModel.isSubmitting.set(true)
        try {
            for (studentId in studentIds) {
                val studentIdsInDays = getStudentIdsInDays()
                val scheduleQueueModeStudents = this.viewModel.scheduleQueueModes.filter { it.student.id == studentId }
                val student = findStudent(studentId)
                // A student missing from studentsView reads as a null mode, which differs from
                // both types, so resetStudentQueueMode then receives null.
                if (scheduleQueueModeStudents.isEmpty() &&
                    (student?.localQueueMode != QueueModeType.DEFAULT
                            && student?.localQueueMode != QueueModeType.BUS)) {
                    viewModel.resetStudentQueueMode(student)
                } else {
                    for (queueMode in scheduleQueueModeStudents) {
                        val dayIds = ArrayList<String>()
                        //remove student days
                        for (day in queueMode.daysOfWeek as List<String>) {
                            // When dayStatusesView has no value the list is null, and no day is
                            // removed here.
                            if (studentIdsInDays?.contains(day) == true) {
                                continue
                            } else if(day == DateUtils2.currentDay() && viewModel.isWholeWeek.get()){
                                continue
                            }
                            dayIds.add(day)
                        }
                        // This compares contents. For example, days d1 and d2 with d2 selected
                        // give [d1], which differs, so the change is sent. An unchanged list sends
                        // nothing.
                        if (dayIds != queueMode.daysOfWeek) {
                            //change student queue mode in a day
                            val data = DataToChangeScheduleQueueMode(queueMode.queueModeType, studentId, dayIds)
                            this.viewModel.api.api.changeScheduleQueueMode(data)
                            // The new days are stored only after the call returns, so a failing
                            // call leaves the old days in scheduleQueueModes.
                            queueMode.daysOfWeek = dayIds
                        }
                    }
                }
            }
            // Reached only if every change succeeded. An exception skips this, and changes already
            // sent stay applied.
            // With the clashing days moved, the asked change itself is sent.
            coroutineScope { ChangePickupModeCoroutine(viewModel).invoke(this) }
        } catch (ex: Exception) {
            // stop at the first failure
            if (!ValidationUtils.isHandled(ex)) viewModel.errorMessageView.postEvent(R.string.general_error)
        }
        this.viewModel.isSubmitting.set(false)
    }

    /**
     * Returns the ids of days marked selected: an empty list when none are, and null when no
     * statuses are loaded.
     */
    private fun getStudentIdsInDays(): List<String>? {
        val studentDayStatuses = this.viewModel.dayStatusesView.value ?: return null
        val studentIdsInDays = ArrayList<String>()
        for (day in studentDayStatuses) {
            if (day.isSelected == true) {
                val dayId = day.day
                studentIdsInDays.add(dayId)
            }
        }
        return studentIdsInDays
    }

    fun findStudent(studentId: String): Student? {
        val students = this.viewModel.studentsView.value ?: return null
        return students.find { it.id == studentId }
    }
}
