/*
 * Shows a loading indicator and asks the student repository's API to change the scheduled queue
 * mode for one student, sending the view model's current queueMode and an empty list. The
 * response's resultCode goes to saveStudentPickup along with the student. A caught exception shows
 * the general error only when ValidationUtils.shouldShowError allows it. Loading is hidden after
 * either path.
 */
package app.queuemode

import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeScheduleQueueMode
import com.valsavel.mobileapp.domain.model.Student
import validation.ValidationUtils

class ChangeScheduleQueueModeTask(
    private val viewModel: QueueModeViewModel,
    private val student: Student,
) {
    suspend fun execute() {
        viewModel.messenger.showLoading()

        try {
            viewModel.studentRepository.api
                .changeScheduleQueueMode(
                    DataToChangeScheduleQueueMode(viewModel.queueMode, student.id, emptyList())
                )
                .run {
                    viewModel.saveStudentPickup(resultCode, student)
                }

        } catch (e: Exception) {

            if (ValidationUtils.shouldShowError(e)) {
                viewModel.messenger.showError(R.string.general_error)
            }
        }

        viewModel.messenger.hideLoading()
    }
}
