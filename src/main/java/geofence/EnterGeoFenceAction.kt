package geofence

import app.analytics.AnalyticsLogger
import com.valsavel.mobileapp.application.data.networking.models.CarColor
import com.valsavel.mobileapp.application.data.networking.models.DataToEnterOrExitGeoFence
import com.valsavel.mobileapp.application.data.networking.responses.ResponseEnterOrExitGeoFence
import com.valsavel.mobileapp.domain.model.School
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import validation.ValidationUtils

/** The enter call as the coroutine body Java callers launch; they pass a null completion. */
class EnterGeoFenceAction(
    private val handler: SchoolGeofenceController,
    private val school: School,
    private val geoFenceInfo: GeofenceChecker?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = enterGeoFence(handler, school, geoFenceInfo)
}

/**
 * Pickup area wins over students; only with neither does the plain geofence call run, sending a
 * color only if both car info and its color type exist.
 */
internal suspend fun enterGeoFence(handler: SchoolGeofenceController, school: School, geoFenceInfo: GeofenceChecker?) {
    val eventList = handler.schoolRepository.getSchoolsWithStudentsFiltered()
    // Logged before any branch, so every enter attempt is recorded, even ones that later fail.
    AnalyticsLogger.logGeofenceEnter(eventList, school, geoFenceInfo?.isManually, geoFenceInfo?.studentId, geoFenceInfo?.override)
    val isPickupAreaEnabled = school.studentSchoolArea?.pickupAreaEnabled == true
    val studentList = school.students?.let { ValidationUtils.alternateId(it) }
    try {
        handler.enterRequestInProgress = true
        val response: Response<ResponseEnterOrExitGeoFence> = when {
            isPickupAreaEnabled -> suspendCoroutineUninterceptedOrReturn { SchoolGeofenceController.toString(handler, school, it) }
            !studentList.isNullOrEmpty() -> suspendCoroutineUninterceptedOrReturn { SchoolGeofenceController.testEvent(handler, school, studentList, it) }
            else -> {
                val carInfo = handler.bufferedCarInfo.getSelectedCarInformation()
                val carColorType = carInfo?.carColorType
                val carColor =
                    if (carInfo != null && carColorType != null) CarColor(carColorType.hexColor, carColorType.colorName) else null
                val enterParams = DataToEnterOrExitGeoFence(false, null, school.id, handler.preferenceStore.getDismissalOverride(school.id), carColor)
                handler.geofenceClient.delegate.api.enterGeofence(enterParams)
            }
        }
        handler.handleEnterResponse(response, school)
    } catch (e: Exception) {
        SchoolGeofenceController.onEnterFailed(handler, e, null, school, eventList, 0)
    }
}
