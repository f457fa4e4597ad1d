/*
 * Loads the bus rosterings for the students that the schedule repository reports as authorized,
 * and publishes them to the view model. run sends the student ids to the service. loadResult then
 * marks each rostering from its student's driverChild flag. Any failure posts the general error
 * message.
 */
package app.buses

import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentsInBuses
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseStudentsInBuses
import com.valsavel.mobileapp.domain.model.BusRostering
import com.valsavel.mobileapp.domain.model.Student

class BusRosterLoader(val viewModel: BusRosteringViewModel) {

    suspend fun run() {
        viewModel.isSaving.set(true)
        try {
            val students = this.viewModel.scheduleRepository.getAuthorizedStudents().filterIsInstance<Student>()
            val studentIds = students.mapTo(ArrayList()) { it.id }
            // obtain data
            val data = DataToGetStudentsInBuses(studentIds)
            val result = this.viewModel.repository.delegate.service.getStudentsInBuses(data)
            loadResult(result, students)
        } catch (ex: Exception) {
            this.viewModel.messagesSource.value = R.string.general_error
        }
        this.viewModel.isSaving.set(false)
        // Assigning the current value again pushes it to observers once more after saving ends,
        // whether or not the load succeeded.
        this.viewModel.busRosteringsSource.value = viewModel.busRosteringsSource.value
    }

    private fun loadResult(result: ApiResponseStudentsInBuses?, students: List<Student>) {
        try {
            // set result
            val busRostering = result?.result?.filterIsInstance<BusRostering>() ?: listOf()
            // A null response also takes the error branch, because null == 0 is false.
            if (result?.resultCode == 0) {
                val rosteringsSource = this.viewModel.busRosteringsSource
                for (item in busRostering) {
                    val student = students.firstOrNull { it.id == item.studentId }
                    // A rostering whose student is missing from the list, or whose driverChild is
                    // null, gets canDoActions false.
                    val value = student?.driverChild ?: false
                    item.canDoActions = value
                }
                rosteringsSource.value = busRostering
                // This ends true when a successful response carries no rosterings.
                this.viewModel.isLoading.value = busRostering.isEmpty()
            } else {
                this.viewModel.messagesSource.value = R.string.general_error
            }
        } catch (ex: Exception) {
            this.viewModel.messagesSource.value = R.string.general_error
        }
    }
}
