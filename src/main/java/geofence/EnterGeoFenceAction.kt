/*
 * Runs a geofence enter for one school: logs the enter to analytics, sends one of three enter
 * requests and passes the response to the controller's enter handling. A pickup-area request wins
 * when the school's pickup area is enabled. Next comes an alternate dismissal when the formatted
 * student string is non-empty, and otherwise a plain enter call with the stored dismissal override
 * and car color. Any Exception from choosing, sending or handling goes to logEnterError with the
 * same event list.
 */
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
    /**
     * The scope is unused; the action only forwards its constructor values.
     */
    override suspend fun invoke(scope: CoroutineScope) = enterGeoFence(handler, school, geoFenceInfo)
}

internal suspend fun enterGeoFence(handler: SchoolGeofenceController, school: School, geoFenceInfo: GeofenceChecker?) {
    val eventList = handler.schoolRepository.newEventList()
    // Manual flag, id and override are all null when no geofence info is given.
    AnalyticsLogger.logGeofenceEnter(eventList, school, geoFenceInfo?.isManually, geoFenceInfo?.id, geoFenceInfo?.override)
    val isPickupAreaEnabled = school.studentSchoolArea?.pickupAreaEnabled == true
    // A school with no student list gives null, which skips the alternate dismissal branch just as
    // an empty string does.
    val studentList = school.students?.let { ValidationUtils.formatStudents(it) }
    try {
        // Set before any request is sent, so the flag is already true while the chosen call is
        // pending.
        handler.enterInProgress = true
        val response = when {
            isPickupAreaEnabled -> handler.enterPickupArea(school)
            !studentList.isNullOrEmpty() -> handler.enterAlternateDismissal(school, studentList)
            else -> {
                val carInfo = handler.carRepository.getCarInformation()
                val carColorType = carInfo?.carColorType
                // A car color is sent only when both the car information and its color type exist;
                // otherwise the request carries null.
                val carColor =
                    if (carInfo != null && carColorType != null) CarColor(carColorType.hexColor, carColorType.colorName) else null
                // Same request type as the exit call, but with false as the first field and the
                // car color last.
                val enterParams = DataToEnterOrExitGeoFence(false, null, school.id, handler.preferences.getDismissalOverride(school.id), carColor)
                handler.api.delegate.service.enterGeofence(enterParams)
            }
        }
        handler.handleEnterResponse(response, school)
    } catch (e: Exception) {
        // A thrown exception comes with no response, hence the null response argument.
        handler.logEnterError(e, null, school, eventList)
    }
}

/** The controller's enter calls as suspend members, under the names the enter flow uses. */
internal suspend fun SchoolGeofenceController.enterPickupArea(school: School): Response<ResponseEnterOrExitGeoFence> =
    suspendCoroutineUninterceptedOrReturn { SchoolGeofenceController.toString(this, school, it) }

/**
 * alternateDismissalId receives the formatted student string from enterGeoFence; as with
 * enterPickupArea, the static helper gets the continuation and either returns the response or
 * suspends.
 */
internal suspend fun SchoolGeofenceController.enterAlternateDismissal(school: School, alternateDismissalId: String): Response<ResponseEnterOrExitGeoFence> =
    suspendCoroutineUninterceptedOrReturn { SchoolGeofenceController.testEvent(this, school, alternateDismissalId, it) }

/** A failed enter: marks the school for retry and logs the error. */
internal fun SchoolGeofenceController.logEnterError(e: Exception?, response: ResponseEnterOrExitGeoFence?, school: School, eventList: List<*>) =
    SchoolGeofenceController.onEnterFailed(this, e, response, school, eventList, 0)
