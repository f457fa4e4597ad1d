/*
 * Takes one student out of the pickup queue through the repository's API and shows loading while
 * the call runs. The response's statusCode goes to saveStudentPickup with the student. Caught
 * exceptions show the general error only when ValidationUtils.shouldShowError agrees, and loading
 * is hidden after either path.
 */
package app.queuemode

import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToRemoveQueueStudent
import com.valsavel.mobileapp.domain.model.Student
import validation.ValidationUtils

class RemoveFromQueueTask(
    private val viewModel: QueueModeViewModel,
    private val student: Student,
) {
    suspend fun execute() {
        viewModel.messenger.showLoading()

        try {
            val schoolId = student.schoolId
            val alternateId = student.alternateId
            // A null part adds nothing, so a student with only a schoolId gets that id alone as
            // the token.
            val token = (schoolId ?: "") + (alternateId ?: "")

            val result = DataToRemoveQueueStudent(listOf(student.id))
            viewModel.studentRepository.api
                .removeQueueStudent(token, result)
                .run {
                    viewModel.saveStudentPickup(statusCode, student)
                }

        } catch (e: Exception) {

            if (ValidationUtils.shouldShowError(e)) {
                viewModel.messenger.showError(R.string.general_error)
            }
        }

        viewModel.messenger.hideLoading()
    }
}
