/*
 * Submits the pickup-mode form for the selected students. Validation runs first. A whole-week,
 * non-default mode is then refused when any selected student can no longer be queued. Unless
 * applyQueueChanges reports it handled the change, one of three paths runs: removal for DEFAULT, a
 * whole-week change, or a scheduled change. isProcessing brackets the work, and exceptions are
 * logged to analytics and surfaced as a general error unless ValidationUtils reports them handled.
 */
package app.pickup

import app.analytics.AnalyticsLogger
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.domain.model.QueueModeType
import kotlinx.coroutines.CoroutineScope
import validation.ValidationUtils

internal class ChangePickupModeCoroutine(private val viewModel: PickupViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        viewModel.isProcessing.set(true)
        // Read before the try block so the catch can still log the ids, mode and students.
        val studentIds = viewModel.getSelectedStudentIds()
        val studentList = viewModel.getSelectedStudents()
        val queueModeType = viewModel.getPickupQueueMode()

        try {
            if (viewModel.isFormValid()) {
                if (viewModel.isWholeWeek.get()) {
                    if (viewModel.getSelectedStudents().any { !it.canBeQueued() } && queueModeType != QueueModeType.DEFAULT) {
                        viewModel.errorMessageView.postEvent(
                            R.string.fragment_add_or_edit_pickup_mode_student_already_released)
                        // The early return skips the reset at the end, so the flag is cleared
                        // here.
                        viewModel.isProcessing.set(false)
                        return
                    }
                }
                // A true result means applyQueueChanges already did the work and none of the
                // branches below run.
                if (!viewModel.applyQueueChanges()) {
                    if (queueModeType == QueueModeType.DEFAULT) {
                        viewModel.removeQueueStudent(studentList, studentIds)
                    } else if (viewModel.isWholeWeek.get()) {
                        viewModel.changeQueueModes(studentIds)
                    } else {
                        viewModel.changeScheduleQueueModes()
                    }
                }
            }
        } catch (e: Exception) {
            // The event name carries the lowercased mode, for example
            // "error_create_pickup_mode_default".
            AnalyticsLogger.logEvent(
                "error_create_pickup_mode_${queueModeType.name.lowercase()}",
                "students" to studentIds.toString(),
                "queue_mode" to studentList.map { it.localQueueMode }.toString(),
                "error_message" to (e.message ?: "")
            )
            if (!ValidationUtils.isHandled(e)) {
                viewModel.errorMessageView.postEvent(R.string.general_error)
            }
        }
        // Reached after success, after a failed validation and after a caught exception.
        viewModel.isProcessing.set(false)
    }

}
