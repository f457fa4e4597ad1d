/*
 * Adds a student by id and records the outcome in analytics. The suspend extension sends the plain
 * id to the API, logs a success or error event carrying both ids, and posts the response to
 * pickupEvents for the UI. The wrapper class runs it from a launch call with fixed arguments.
 */
package app.pickup2

import app.analytics.AnalyticsLogger
import validation.ValidationUtils
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToAddStudent
import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse

internal suspend fun PickupDaysViewModel.addStudent(studentId: String, encryptedStudentId: String) {
    networkClient.showLoading()
    try {
        val data = DataToAddStudent(studentId)
        val response = repository.api.addStudent(data)
        // A status code of 0 is the success case; any other value logs the error event with the
        // code and the server message.
        if (response.statusCode == 0)
            AnalyticsLogger.logEvent(
                "scan_student_scanner",
                Pair("student_id_encrypted", encryptedStudentId),
                Pair("student_id", studentId)
            )
        else AnalyticsLogger.logEvent(
            "error_scan_student_scanner",
            Pair("student_id_encrypted", encryptedStudentId),
            Pair("student_id", studentId),
            Pair("server_error_response_code", response.statusCode.toString()),
            Pair("server_error_message", response.message ?: "")
        )
        pickupEvents.postEvent(response)
    } catch (e: Exception) {
        AnalyticsLogger.logEvent(
            "error_scan_student_scanner",
            Pair("student_id_encrypted", encryptedStudentId),
            Pair("student_id", studentId),
            Pair("error_message", e.message ?: "")
        )
        // Exceptions are always logged, but the error dialog appears only when
        // ValidationUtils.shouldShowError allows it, and no response is posted on this path.
        if (ValidationUtils.shouldShowError(e)) networkClient.showError(R.string.general_error)
    }
    networkClient.hideLoading()
}

/** The launch block Java callers start: runs [addStudent]. */
class AddStudentCoroutine(
    private val viewModel: PickupDaysViewModel, private val studentId: String, private val encryptedStudentId: String,
    completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.addStudent(studentId, encryptedStudentId)
}
