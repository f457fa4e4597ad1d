package app.queuemode

import androidx.lifecycle.viewModelScope
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeScheduleQueueMode
import com.valsavel.mobileapp.domain.model.ScheduledDismissals
import dates.DateUtils2
import kotlinx.coroutines.launch

/**
 * Removes the selected days and the current day from the student's other scheduled queue modes,
 * sending every changed mode to the API, and then saves the edited queue mode with
 * [saveScheduleQueueModeCoroutine] unless an error occurred.
 *
 * To use it, simply write:
 * ```
 * viewModel.saveScheduleChangesCoroutine()
 * ```
 */
suspend fun RemoveScheduleForTodayViewModel.saveScheduleChangesCoroutine() {
    // Without a student, returns before any loading flag is set.
    val student = student ?: return
    isQueueChanged = true
    isRemoveLoading.set(true)
    var error = false
    try {
        val days = mutableDayStatuses.value
            ?.filter { it.isSelected == true }
            ?.map { it.day }

        student.scheduledDismissals?.filterIsInstance<ScheduledDismissals>()?.filter {
            it.mode != queueModeType
        }?.forEach {
            // Drops the days selected for the edited mode and the current day. Example: other mode
            // on Mon, Tue, Wed, Tue selected, today Wed, leaves [Mon].
            val remainingDays = it.days?.filter { day ->
                when {
                    days?.contains(day) == true -> {
                        false
                    }
                    day == DateUtils2.currentDay() -> {
                        false
                    }
                    else -> {
                        true
                    }
                }
            } ?: listOf()
            // Lists compare by content, so only modes that actually lost a day are sent.
            if (remainingDays != it.daysOfWeek) {
                repository.api.changeScheduleQueueMode(
                    DataToChangeScheduleQueueMode(it.mode, student.id, remainingDays)
                )
                it.daysOfWeek = remainingDays
            }
        }
    } catch (ex: Exception) {
        // Modes updated before the failure stay updated, but the edited mode is not saved.
        error = true
        errorMessage.postEvent(R.string.general_error)
    }
    isRemoveLoading.set(false)

    if (!error) {
        // Launched separately, so this function returns without waiting for the save.
        viewModelScope.launch {
            saveScheduleQueueModeCoroutine()
        }
    }
}
