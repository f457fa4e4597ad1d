package geofence

import app.analytics.AnalyticsLogger
import com.valsavel.mobileapp.application.data.networking.models.CarColor
import com.valsavel.mobileapp.application.data.networking.models.DataToEnterOrExitGeoFence
import com.valsavel.mobileapp.domain.model.School
import validation.ValidationUtils

/**
 * Pickup area wins over students; only with neither does the plain geofence call run, sending a
 * color only if both car info and its color type exist.
 */
internal suspend fun enterGeoFence(handler: SchoolGeofenceHandler, school: School, geoFenceInfo: GeofenceInfo?) {
    val eventList = handler.schoolRepository.newEventList()
    // Logged before any branch, so every enter attempt is recorded, even ones that later fail.
    AnalyticsLogger.logGeofenceEnter(eventList, school, geoFenceInfo?.isManually, geoFenceInfo?.id, geoFenceInfo?.override)
    val isPickupAreaEnabled = school.studentSchoolArea?.pickupAreaEnabled == true
    val studentList = school.students?.let { ValidationUtils.formatStudents(it) }
    try {
        handler.enterInProgress = true
        val response = when {
            isPickupAreaEnabled -> handler.enterPickupArea(school)
            !studentList.isNullOrEmpty() -> handler.enterAlternateDismissal(school, studentList)
            else -> {
                val carInfo = handler.carRepository.getCarInformation()
                val carColorType = carInfo?.carColorType
                val carColor =
                    if (carInfo != null && carColorType != null) CarColor(carColorType.hexColor, carColorType.colorName) else null
                val enterParams = DataToEnterOrExitGeoFence(false, null, school.id, handler.preferences.getDismissalOverride(school.id), carColor)
                handler.api.delegate.service.enterGeofence(enterParams)
            }
        }
        handler.handleEnterResponse(response, school)
    } catch (e: Exception) {
        handler.logEnterError(e, null, school, eventList)
    }
}
