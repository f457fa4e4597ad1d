/*
 * Triggers refreshEvents, then sends the server each stored student's selected days. Any
 * exception, including one from the send, is swallowed.
 */
package app.home2

import com.valsavel.mobileapp.application.data.networking.models.DataToSetDays
import com.valsavel.mobileapp.application.data.networking.models.StudentDays
import com.valsavel.mobileapp.domain.model.DayStatus
import com.valsavel.mobileapp.domain.model.Student

class SetDaysTask(private val viewModel: HomeViewModel) {
    suspend fun run() {
        viewModel.refreshEvents.trigger()
        try {
            // Prepare studentDays list
            val students = viewModel.students.getAll()

            // Every student gets an entry, even with an empty day list. Only statuses whose
            // isSelected is exactly true count, so null is excluded, and a selected status with a
            // null day sends an empty string.
            val studentDays = students.map { student ->
                val daysForStudent = (viewModel.dayStatuses.getDayStatusesByStudent(student.id) as List<DayStatus>)
                    .filter { it.isSelected == true }
                    .map { it.day.orEmpty() }

                StudentDays(student.id, ArrayList(daysForStudent))
            }

            val data = DataToSetDays(ArrayList(studentDays))

            // Send the selected days to the API
            viewModel.driverApi.delegate.api.setDays(data)

        } catch (_: Exception) {
            // Failures are ignored
        }
    }
}
