package app.queuemode

import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeScheduleQueueMode
import com.valsavel.mobileapp.domain.model.Student
import app.errors.isIgnorable

class ChangeScheduleQueueModeTask(
    private val viewModel: QueueModeViewModel,
    private val student: Student,
) {
    suspend fun execute() {
        viewModel.messenger.showLoading()

        try {
            viewModel.studentRepository
                .changeScheduleQueueMode(
                    DataToChangeScheduleQueueMode(viewModel.queueMode, student.id, emptyList())
                )
                .run {
                    // This response reports resultCode rather than statusCode, and that value is
                    // what saveStudentPickup receives.
                    viewModel.saveStudentPickup(resultCode, student)
                }

        } catch (e: Exception) {

            // Ignorable exceptions end silently, with no error shown.
            if (!e.isIgnorable()) {
                viewModel.messenger.showError(R.string.general_error)
            }
        }

        // Runs after success and after any caught Exception alike.
        viewModel.messenger.hideLoading()
    }
}
