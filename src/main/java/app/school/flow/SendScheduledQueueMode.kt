package app.school.flow

import com.valsavel.mobileapp.domain.model.School
import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope

/**
 * Sends one school's release through a DismissalRetryLoop of attemptsLeft attempts. The response
 * goes to the screen state's onStudentsLoad with the school, then onSent runs; onFailed runs when
 * no attempt got a response.
 */
internal suspend fun CoroutineScope.sendScheduledQueueMode(
    school: School,
    screenState: ScreenState,
    release: SchoolAndManuallyRelease,
    attemptsLeft: Int,
    onFailed: () -> Unit,
    onSent: () -> Unit,
) {
    val loop = DismissalRetryLoop(attemptsLeft, school, release, screenState, onFailed) { response ->
        screenState.onStudentsLoad.invoke(response, school)
        onSent()
    }
    // The loop's request runs in async: under a supervisor its failure reaches only the loop's await.
    supervisorScope { with(loop) { run() } }
}

/**
 * The manual release of the schools the user chose, while insideFirstSchool says the user is at
 * the first one. Returns whether a school could not be sent, or null when the user is not there.
 */
suspend fun ScreenState.releaseManually(schools: List<School>, insideFirstSchool: Function0<*>, release: SchoolAndManuallyRelease): Boolean? {
    errors = false
    coroutineScope { scheduleQueueModeCoroutine(schools, this@releaseManually, { insideFirstSchool.invoke() == true }, release, 3) }
    return errors.takeIf { insideFirstSchool.invoke() == true }
}
