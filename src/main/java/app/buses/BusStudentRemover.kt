/*
 * Asks the service to take one student off one bus. On result code 0 it fires an alert and reloads
 * the rosterings. Any other code, or an exception, posts the general error message.
 */
package app.buses

import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToRemoveStudentBus

class BusStudentRemover(val viewModel: BusRosteringViewModel, val busId: String,
                        val studentId: String) {

    suspend fun run() {
        viewModel.isSaving.set(true)
        try {
            val data = DataToRemoveStudentBus(busId, studentId)
            val result = viewModel.repository.delegate.service.removeStudentBus(data)
            if (result?.resultCode == 0) {
                this.viewModel.alertsSource.call()
                this.viewModel.loadBusRosterings()
                // The success path clears the saving flag itself, because the return skips the
                // final line.
                this.viewModel.isSaving.set(false)
                return
            } else {
                this.viewModel.messagesSource.value = R.string.general_error
            }
        } catch (ex: Exception) {
            this.viewModel.messagesSource.value = R.string.general_error
        }
        this.viewModel.isSaving.set(false)
    }
}
