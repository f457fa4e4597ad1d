/*
 * Resets one student's pickup mode to DEFAULT on the server while the loading indicator shows. A
 * rejected request is logged with the server's codes and shown as a toast with the server message.
 * An accepted one is logged and recorded as a default-mode history entry. Either way the student
 * status is resynced. Exceptions are logged and shown as a general error unless ValidationUtils
 * reports them handled.
 */
package app.pickup

import app.analytics.AnalyticsLogger
import android.widget.Toast
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeQueueMode
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeQueueModeStudent
import com.valsavel.mobileapp.domain.model.QueueModeType
import com.valsavel.mobileapp.domain.model.Student
import kotlinx.coroutines.CoroutineScope
import validation.ValidationUtils

internal class RemovePickupModeCoroutine(private val viewModel: StudentPickupViewModel, private val student: Student) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.showLoading()
        try {
            // The request always carries exactly one student.
            val response = viewModel.queueRepository.api.changeQueueMode(
                DataToChangeQueueMode(
                    listOf(
                        DataToChangeQueueModeStudent(
                            QueueModeType.DEFAULT,
                            student.id
                        )
                    )
                )
            )
            // Only the first status entry of the reply is considered.
            val responseBody = response.value?.status?.firstOrNull()

            // A nonzero status code, a missing body or an executed flag that is not true all count
            // as failure.
            if (response.statusCode != 0 || responseBody?.executed != true) {
                AnalyticsLogger.logEvent(
                    "error_remove_pickup_mode",
                    "student_id" to student.id,
                    "queue_mode" to student.localQueueMode?.name.toString(),
                    "server_error_response_code" to response.statusCode.toString(),
                    "server_error_message" to (response.message ?: ""),
                    "server_error_message_code" to (response.messageCode ?: "")
                )
                // The toast is skipped when no activity is attached.
                viewModel.repository.activity?.let {
                    Toast.makeText(
                        it,
                        responseBody?.message ?: "",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                AnalyticsLogger.logEvent(
                    "remove_pickup_mode_${student.localQueueMode?.name?.lowercase()}"
                )
                // The history entry gets an empty status, the DEFAULT mode and no events.
                viewModel.students.updateStudentStatusHistory("", student.id, QueueModeType.DEFAULT.name, emptyList<Any>(), null)
            }

            // Runs after both the failure and the success branch.
            viewModel.syncStudentStatus()
        } catch (e: Exception) {
            AnalyticsLogger.logEvent(
                "error_remove_pickup_mode",
                "student_id" to student.id,
                "queue_mode" to student.localQueueMode?.name.toString(),
                "error_message" to (e.message ?: "")
            )
            if (!ValidationUtils.isHandled(e)) {
                viewModel.repository.showErrorMessage(R.string.general_error)
            }
        }
        // Reached after success, server rejection and caught exceptions alike.
        viewModel.repository.hideLoading()
    }
}
