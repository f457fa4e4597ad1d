package app.queuemode

import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeScheduleQueueMode
import app.core.DateUtils

/**
 * Sends the selected days of the edited queue mode to the API. When they include the current day,
 * the student is removed from the queue or the queue mode is changed right away; otherwise the
 * current day status is refreshed.
 *
 * To use it, simply write:
 * ```
 * viewModel.saveScheduleQueueModeCoroutine()
 * ```
 */
suspend fun ScheduleViewModel.saveScheduleQueueModeCoroutine() {
    isQueueChanged = true
    isRemoveLoading.value = true
    try {
        // Returning inside try still runs finally, so both flags are reset.
        val student = student ?: return
        val days = mutableDayStatuses.value
            ?.filter { it.isSelected == true }
            ?.map { it.day ?: "" } ?: listOf()
        val response =
            apiService.updateScheduleQueueMode(
                DataToChangeScheduleQueueMode(
                    queueModeType,
                    student.id,
                    days
                )
            )
        // Only result code 0 counts as success; any other code shows the general error.
        when(response.resultCode) {
            0 -> {
                when {
                    // Only a change that includes today acts at once; a remove request wins over
                    // changing the mode.
                    days.contains(DateUtils.getCurrentDay()) -> {
                        when {
                            removeRequested -> {
                                removeStudentFromQueue(
                                    this, student
                                )
                            }
                            student.enabled -> {
                                changeQueueMode(
                                    this, student.id
                                )
                            }
                            else -> {
                                refreshTodayStatus()
                            }
                        }
                    }
                    else -> {
                        refreshTodayStatus()
                    }
                }
            }
            else -> errorMessage.postValue(
                R.string.general_error
            )
        }
    }
    catch (ex: Exception) {
        errorMessage.postValue(R.string.general_error)
    } finally {
        isRemoveLoading.value = false
        isQueueChanged = false
    }
}
