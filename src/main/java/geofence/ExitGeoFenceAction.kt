/*
 * Runs a geofence exit for one school: records the school id, name and student ids on the event
 * list and as an analytics event, sends the exit request with the stored dismissal override, and
 * logs the outcome. Only status 200 is logged as a response; any other code, or any Exception, is
 * logged as an exit error.
 */
package geofence

import app.analytics.AnalyticsLogger
import com.valsavel.mobileapp.application.data.networking.models.DataToEnterOrExitGeoFence
import com.valsavel.mobileapp.application.data.networking.responses.ResponseEnterOrExitGeoFence
import com.valsavel.mobileapp.domain.model.School
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The exit call as the coroutine body Java callers launch; they pass a null completion. */
class ExitGeoFenceAction(
    private val handler: SchoolGeofenceController,
    private val school: School,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = exitGeoFence(handler, school)
}

internal suspend fun exitGeoFence(handler: SchoolGeofenceController, school: School) {
    val eventList = handler.schoolRepository.newEventList()
    try {
        // The student entry is the list's string form, e.g. "[3, 7]" for students with ids 3 and
        // 7, or "null" when the school has no student list; a missing name becomes an empty
        // string.
        val params = arrayListOf(
            Pair("school_id", school.id),
            Pair("school_name", school.name ?: ""),
            Pair("students", school.students?.map { it.id }.toString())
        )
        AnalyticsLogger.addEventList(params, eventList)
        AnalyticsLogger.logEvent("exit_geofence_api_called", *params.toTypedArray())
        // The exit request sends no car color and null for its first two fields, unlike the plain
        // enter request.
        val exitParams = DataToEnterOrExitGeoFence(null, null, school.id, handler.preferences.getDismissalOverride(school.id), null)
        val response = handler.api.delegate.service.exitGeofence(exitParams)
        // Retrofit gives a null body for a non-2xx code, so the error log below then gets null
        // data, while a 2xx code other than 200 is still logged as an error with its body.
        val data = response.body()
        if (response.code() != 200) {
            handler.logEvent("exit_geofence_error", school, eventList, data = data)
            return
        }
        handler.logApiResponse("exit_geofence_api_response", school, eventList, data)
    } catch (e: Exception) {
        handler.logEvent("exit_geofence_error", school, eventList, exception = e)
    }
}

/** Logs a failed exit call with its exception or error body. */
internal fun SchoolGeofenceController.logEvent(
    event: String,
    school: School,
    eventList: List<*>,
    exception: Exception? = null,
    data: ResponseEnterOrExitGeoFence? = null,
) = SchoolGeofenceController.logEnterError(event, school, eventList, exception, data)

/**
 * Logs a successful exit with the parsed body, which can be null if the body was empty.
 */
internal fun SchoolGeofenceController.logApiResponse(event: String, school: School, eventList: List<*>, data: ResponseEnterOrExitGeoFence?) =
    SchoolGeofenceController.logEnterResponse(event, school, eventList, data)
