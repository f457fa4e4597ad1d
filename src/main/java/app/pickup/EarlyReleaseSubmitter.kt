/*
 * Sends an early release request for the selected students at the time part of the given date,
 * along with the optional comment. It logs the outcome and publishes the result code and message.
 * An exception is logged with its message and becomes a general error event.
 */
package app.pickup

import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToEarlyRelease
import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EarlyReleaseSubmitter(val date: Date, val viewModel: PickupViewModel) {

    suspend fun run() {
        // This keeps only hours and minutes, for example 14:05, so the date's day is dropped.
        val simpleFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        val time = simpleFormatter.format(date)
        val studentIds = viewModel.selectedStudentIds()
        // Only the first selected student is passed to the logging calls.
        val student = this.viewModel.studentsView.value?.firstOrNull { it.id == studentIds[0] }

        try {
            val data = DataToEarlyRelease(time!!,
                this.viewModel.comment.value ?: "", studentIds)
            val result = this.viewModel.dataSource.delegate.api.createEarlyRelease(data)
            this.viewModel.logEarlyReleaseCreated(
                result.resultCode, time!!, studentIds.toString(),
                student)

            this.viewModel.earlyReleaseResult.value = ApiOperationResponse(result.resultCode, result.resultMessage, null, null)
        } catch (ex: Exception) {
            this.viewModel.logEarlyReleaseError(
                time, studentIds.toString(),
                student,
                message = ex.message ?: "")
            this.viewModel.errorMessageView.postEvent(R.string.general_error)
        }
        // The processing flag is cleared after either outcome.
        this.viewModel.isProcessing.set(false)
    }
}
