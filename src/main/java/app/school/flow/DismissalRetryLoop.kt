/*
 * Sends one school-entry request to the server within a fixed number of passes. The shared
 * ScreenState's dirty flag acts as a claim, so only one request runs at a time. Each claimed pass
 * logs the entry and picks one of three request kinds. A result goes to retryStepHolder; otherwise
 * callback runs.
 */
package app.school.flow

import app.analytics.AnalyticsLogger
import validation.ValidationUtils
import com.valsavel.mobileapp.application.data.networking.models.CarColor
import com.valsavel.mobileapp.application.data.networking.models.DataToEnterAlternateDismissalGeofence
import com.valsavel.mobileapp.application.data.networking.models.DataToEnterOrExitGeoFence
import com.valsavel.mobileapp.application.data.networking.models.DataToEnterPickupArea
import com.valsavel.mobileapp.domain.model.School
import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.net.SocketTimeoutException

class DismissalRetryLoop(
    private val maxAttempts: Int,
    private val school: School,
    private val release: SchoolAndManuallyRelease?,
    private val gate: ScreenState,
    private val callback: () -> Unit,
    private val retryStepHolder: (Any?) -> Unit
) {
    /**
     * Example: with maxAttempts 3 and the flag held elsewhere on every pass, nothing is sent and
     * callback runs. If the first request times out and the second succeeds, onRelease runs once
     * and callback never runs.
     */
    suspend fun CoroutineScope.run() {
        var count = 0
        while (count < maxAttempts) {
            var owned = false
            try {
                // A pass that finds the flag already set sends nothing but still counts as an
                // attempt.
                if (!gate.dirty) {
                    gate.dirty = true
                    owned = true
                    // The return leaves run after the first request that completes, which skips
                    // callback.
                    return async {
                        AnalyticsLogger.logGeofenceEnter(
                            gate.locationStore.savedLocations(),
                            school,
                            release?.isManually,
                            release?.studentId,
                            release?.override
                        )

                        // The pickup-area request wins whenever pickup areas are enabled, even if
                        // an alternate geofence id exists.
                        val areaEnabled = school.studentSchoolArea?.pickupAreaEnabled == true
                        val eduId = school.students?.let { ValidationUtils.alternateGeofenceId(it) }
                        val isOverride = release!!.override == true

                        // Pick the request that matches how the school dismisses students.
                        when {
                            areaEnabled -> {
                                // Uses the first area marked selected; with none selected, the id
                                // and action go out as empty strings.
                                val data = DataToEnterPickupArea(
                                    school.id,
                                    school.students?.map { it.id } ?: emptyList<String>(),
                                    school.studentSchoolArea?.pickupAreas?.firstOrNull { it.selected == true }?.id ?: "",
                                    school.studentSchoolArea?.pickupAreas?.firstOrNull { it.selected == true }?.areaAction ?: "",
                                    isOverride,
                                    gate.cacheStore.selectedCarInformation?.carColorType?.let { CarColor(it.hexColor, it.colorName) }
                                )
                                gate.settingsStore.remote.api.sendEnterPickupArea(data)
                            }
                            eduId?.isNotEmpty() == true -> {
                                val data = DataToEnterAlternateDismissalGeofence(
                                    eduId,
                                    school.id,
                                    school.students?.map { it.id } ?: emptyList()
                                )
                                gate.settingsStore.remote.api.sendAlternateDismissal(data)
                            }
                            else -> {
                                // Car colour comes from the cached selected car and is null when
                                // no car is cached.
                                val data = DataToEnterOrExitGeoFence(
                                    isOverride,
                                    null,
                                    school.id,
                                    school.students?.map { it.id } ?: emptyList(),
                                    gate.cacheStore.selectedCarInformation?.carColorType?.let { CarColor(it.hexColor, it.colorName) }
                                )
                                gate.settingsStore.remote.api.sendGeofenceEvent(data)
                            }
                        }
                    }.await().let { retryStepHolder(it) }
                }
            } catch (e: SocketTimeoutException) {
                // A timeout still uses up an attempt; the loop goes on after onRelease.
                gate.onRelease()
            } catch (e: Exception) {
                // Failed attempt; try again on the next pass.
            } finally {
                // Only the pass that claimed the flag clears it, so a flag set elsewhere stays
                // set.
                if (owned) gate.dirty = false
            }
            count++
        }
        // Reached only when no pass completed a request.
        callback()
    }
}
