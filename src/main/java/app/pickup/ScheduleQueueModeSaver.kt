package app.pickup

import app.analytics.DateUtils2
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeScheduleQueueMode
import com.valsavel.mobileapp.domain.model.QueueModeType
import com.valsavel.mobileapp.domain.model.Student

class ScheduleQueueModeSaver(val viewModel: PickupViewModel, val studentIds: List<String>) {

    suspend fun run() {
        viewModel.isSubmitting.c(true)
        try {
            for (studentId in studentIds) {
                // Rebuilt from dayStatuses on every pass. It is null when dayStatuses has no
                // value, and then no day is dropped for being selected.
                val studentIdsInDays = getStudentIdsInDays()
                val scheduleQueueModeStudents = this.viewModel.scheduleQueueModes.filter { it.student.id == studentId }
                val student = findStudent(studentId)
                // A student that is not found is null, which also counts as neither DEFAULT nor
                // BUS.
                if (scheduleQueueModeStudents.isEmpty() &&
                    (student?.queueModeType != QueueModeType.DEFAULT
                            && student?.queueModeType != QueueModeType.BUS)) {
                    viewModel.applyQueueChanges(student)
                } else {
                    for (queueMode in scheduleQueueModeStudents) {
                        val dayIds = ArrayList<String>()
                        //remove student days
                        for (day in queueMode.days) {
                            if (studentIdsInDays?.contains(day) == true) {
                                continue
                            } else if(day == DateUtils2.currentDayId() && viewModel.settings.isWholeWeek){
                                continue
                            }
                            dayIds.add(day)
                        }
                        // List equality compares contents in order, so a request is sent only when
                        // a day was dropped.
                        if (dayIds != queueMode.days) {
                            //change student queue mode in a day
                            val data = DataToChangeScheduleQueueMode(queueMode.queueModeType, studentId, dayIds)
                            this.viewModel.queueModeRepository.changeScheduleQueueMode(data)
                            // The local days change only after the request returns without
                            // throwing.
                            queueMode.days = dayIds
                        }
                    }
                }
            }
            // Reached only if every change succeeded. An exception skips this, and changes already
            // sent stay applied.
            this.viewModel.removeQueueStudent()
        } catch (ex: Exception) {
            // stop at the first failure
        }
        this.viewModel.isSubmitting.c(false)
    }

    private fun getStudentIdsInDays(): List<String>? {
        val studentDayStatuses = this.viewModel.dayStatuses.d() ?: return null
        val studentIdsInDays = ArrayList<String>()
        for (day in studentDayStatuses) {
            if (day.isSelected == true) {
                val dayId = day.dayId
                studentIdsInDays.add(dayId)
            }
        }
        return studentIdsInDays
    }

    fun findStudent(studentId: String): Student? {
        val students = this.viewModel.students.d() ?: return null
        return students.find { it.id == studentId }
    }
}
