/*
 * Sends scheduled queue mode school by school, then moves the screen to the dismissed or pickup
 * state.
 */
package app.school.flow

import com.valsavel.mobileapp.domain.model.School
import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal suspend fun CoroutineScope.scheduleQueueModeCoroutine(
  schools: List<School>,
  screenState: ScreenState,
  hasScheduledDismissals: () -> Boolean,
  apiSendQueueModeHelper: SchoolAndManuallyRelease,
  attemptsLeft: Int
) {
    var schoolsSentToPickup = 0
    schools.forEach { school ->
      if (!hasScheduledDismissals()) {
        screenState.onSchoolClick()
        return
      }
      if (!screenState.errors) {
        // coroutineScope waits for this school's work before the next school starts.
        coroutineScope {
          sendScheduledQueueMode(school, screenState, apiSendQueueModeHelper, attemptsLeft, { screenState.onSchoolFailed(school) }) { ++schoolsSentToPickup }
        }
      }
    }
    // Skip to dismissed state only if all schools were sent
    (schoolsSentToPickup == schools.size)
      .let { if (it) screenState.onDismiss else screenState.onPickup }()
}
