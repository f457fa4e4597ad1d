/*
 * Revokes a granted driver's access to a student as a suspending block. It shows loading, calls
 * the revoke API, logs an analytics event for the outcome and, on success, removes the driver
 * through the view model. Loading is hidden both after a failed request and at the normal end.
 */
package app.student.manage

import app.analytics.AnalyticsLogger
import validation.ValidationUtils
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToRevokeAuthorization
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseRevokeAuthorization
import com.valsavel.mobileapp.domain.model.GrantedDriver
import com.valsavel.mobileapp.domain.model.Student
import kotlinx.coroutines.CoroutineScope

class RevokeDriverAccessLambda(
    private val viewModel: ManageStudentViewModel,
    private val driver: GrantedDriver,
    private val student: Student
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dispatchers.showLoading()
        val response: ApiResponseRevokeAuthorization
        // A failed request is reported and returns early, so none of the response handling runs.
        try {
            // A missing driver id is sent as an empty string.
            val dataToApi = DataToRevokeAuthorization(driver.id.orEmpty(), student.id)
            response = viewModel.repository.api.revokeAuthorization(dataToApi)
        } catch (exception: Exception) {
            reportError(exception)
            viewModel.dispatchers.hideLoading()
            return
        }
        try {
            // Any non-zero status counts as failure. For example, 500 or -1 both log the error
            // event with that code attached, while only 0 logs the success event.
            val event = if (response.statusCode != 0) {
                "error_revoke_permission_driver"
            } else {
                "revoke_permission_driver"
            }
            if (event == "revoke_permission_driver") {
                AnalyticsLogger.logEvent(event, Pair("granted_driver_id", driver.id.orEmpty()), Pair("student_id", student.id))
            } else {
                AnalyticsLogger.logEvent(event, Pair("granted_driver_id", driver.id.orEmpty()), Pair("student_id", student.id), Pair("server_error_response_code", response.statusCode.toString()))
            }
            if (event == "error_revoke_permission_driver") {
                viewModel.dispatchers.showError(R.string.general_error)
            } else {
                // A zero status alone is not enough. The driver is removed only when the value is
                // exactly true, so false or null leaves the list unchanged and shows no error.
                if (response.value == true) {
                    viewModel.removeDriverFromStudent(student, driver)
                    viewModel.updateStudentDrivers()
                }
            }
        } catch (exception: Exception) {
            reportError(exception)
        }
        viewModel.dispatchers.hideLoading()
    }

    /**
     * Logs the error event with the exception message, or an empty string when the message is
     * null, then shows the general error only when ValidationUtils.shouldShowError allows it.
     */
    private fun reportError(exception: Exception) {
        AnalyticsLogger.logEvent("error_revoke_permission_driver", Pair("granted_driver_id", driver.id.orEmpty()), Pair("student_id", student.id), Pair("error_message", exception.message.orEmpty()))
        if (!ValidationUtils.shouldShowError(exception)) {
            return
        }
        viewModel.dispatchers.showError(R.string.general_error)
    }
}
