@file:JvmName("SaveScheduleQueueModeCoroutine")

package app.queuemode

import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeScheduleQueueMode
import dates.DateUtils2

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
suspend fun RemoveScheduleForTodayViewModel.saveScheduleQueueModeCoroutine() {
    isQueueChanged = true
    isRemoveLoading.set(true)
    try {
        // Returning inside try still runs finally, so both flags are reset.
        val student = student ?: return
        val days = mutableDayStatuses.value
            ?.filter { it.isSelected == true }
            ?.map { it.day ?: "" } ?: listOf()
        val response =
            repository.api.changeScheduleQueueMode(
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
                    days.contains(DateUtils2.currentDay()) -> {
                        when {
                            removeRequested -> {
                                removeStudentFromQueue(
                                    student
                                )
                            }
                            student.enabled == true -> {
                                changeQueueMode(
                                    student.id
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
            else -> errorMessage.postEvent(
                R.string.general_error
            )
        }
    }
    catch (ex: Exception) {
        errorMessage.postEvent(R.string.general_error)
    } finally {
        isRemoveLoading.set(false)
        isQueueChanged = false
    }
}
