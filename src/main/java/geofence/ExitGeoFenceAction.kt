package geofence

import app.analytics.AnalyticsLogger
import com.valsavel.mobileapp.application.data.networking.models.DataToEnterOrExitGeoFence
import com.valsavel.mobileapp.domain.model.School

internal suspend fun exitGeoFence(handler: SchoolGeofenceHandler, school: School) {
    val eventList = handler.schoolRepository.newEventList()
    try {
        val params = arrayListOf(
            Pair("school_id", school.id),
            Pair("school_name", school.name ?: ""),
            Pair("students", school.students?.map { it.id }.toString())
        )
        AnalyticsLogger.addEventList(params, eventList)
        AnalyticsLogger.logEvent("exit_geofence_api_called", *params.toTypedArray())
        val exitParams = DataToEnterOrExitGeoFence(null, null, school.id, handler.preferences.getDismissalOverride(school.id), null)
        val response = handler.api.delegate.service.exitGeofence(exitParams)
        val data = response.data
        // Any status but 200 logs the body as an error and skips the response log.
        if (response.response.statusCode != 200) {
            handler.logEvent("exit_geofence_error", school, eventList, data = data)
            return
        }
        handler.logApiResponse("exit_geofence_api_response", school, eventList, data)
    } catch (e: Exception) {
        handler.logEvent("exit_geofence_error", school, eventList, exception = e)
    }
}
