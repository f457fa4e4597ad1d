package geofence

import app.analytics.AnalyticsLogger
import com.valsavel.mobileapp.application.data.networking.models.DataToEnterOrExitGeoFence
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
    val eventList = handler.schoolRepository.getSchoolsWithStudentsFiltered()
    try {
        val params = arrayListOf(
            Pair("school_id", school.id),
            Pair("school_name", school.name ?: ""),
            Pair("students", school.students?.map { it.id }.toString())
        )
        AnalyticsLogger.addSchoolParams(params, eventList)
        AnalyticsLogger.logEvent("exit_geofence_api_called", *params.toTypedArray())
        val exitParams = DataToEnterOrExitGeoFence(null, null, school.id, handler.preferenceStore.getDismissalOverride(school.id), null)
        val response = handler.geofenceClient.delegate.api.exitGeofence(exitParams)
        val data = response.body()
        // Any status but 200 logs the body as an error and skips the response log.
        if (response.code() != 200) {
            SchoolGeofenceController.logEnterError("exit_geofence_error", school, eventList, null, data)
            return
        }
        SchoolGeofenceController.logEnterResponse("exit_geofence_api_response", school, eventList, data)
    } catch (e: Exception) {
        SchoolGeofenceController.logEnterError("exit_geofence_error", school, eventList, e, null)
    }
}
