/*
 * Performs a manual release for one school: wraps the school list in a SchoolLoader, asks the
 * location handler to release, and posts a non-null outcome to the main activity's view model on
 * the main thread. A null outcome, or a current state that is not a MainActivity, posts nothing.
 */
package geofence

import app.school.flow.releaseManually
import com.valsavel.mobileapp.domain.model.School
import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease
import com.valsavel.mobileapp.presentation.screens.main.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The manual release as the coroutine body Java callers launch; they pass a null completion. */
class ManualReleaseAction(
    private val handler: SchoolGeofenceController,
    private val schoolToRelease: SchoolAndManuallyRelease,
    private val schoolList: List<School>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manualRelease(handler, schoolToRelease, schoolList)
}

internal suspend fun manualRelease(
    handler: SchoolGeofenceController,
    schoolToRelease: SchoolAndManuallyRelease,
    schoolList: List<School>,
) {
    val locationHandler = handler.locationHandler
    // A new loader is built on each call from the given list and the controller.
    val schoolRepository = SchoolLoader(schoolList, handler)
    locationHandler.releaseManually(schoolList, schoolRepository, schoolToRelease)
        // The outcome closes the release popup: true for a failed request.
        ?.let { withContext(Dispatchers.Main) { (handler.currentState as? MainActivity)?.viewModel?.locationResultEvent?.postEvent(it) } }
}
