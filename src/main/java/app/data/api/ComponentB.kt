/*
 * Retrofit calls that report geofence enter and exit events, pickup-area arrivals and
 * alternate-dismissal arrivals. Each returns the whole Response rather than just the body, so
 * callers can check the HTTP status and handle error codes without an exception being thrown. In
 * that case the body is null and the error text comes from errorBody. Two Kotlin functions can
 * point at one endpoint, and each call still makes its own request.
 */
package app.data.api

import com.valsavel.mobileapp.application.data.networking.models.DataToEnterAlternateDismissalGeofence
import com.valsavel.mobileapp.application.data.networking.models.DataToEnterOrExitGeoFence
import com.valsavel.mobileapp.application.data.networking.models.DataToEnterPickupArea
import com.valsavel.mobileapp.application.data.networking.responses.ResponseEnterOrExitGeoFence
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Backend calls for entering and leaving a school's geofence, pickup area or alternate dismissal place. */
interface ComponentB {
    @POST("geofence/enter")
    suspend fun enterGeofence(@Body data: DataToEnterOrExitGeoFence): Response<ResponseEnterOrExitGeoFence>

    /**
     * Uses the same request body type as enterGeofence; only the path differs.
     */
    @POST("geofence/exit")
    suspend fun exitGeofence(@Body data: DataToEnterOrExitGeoFence): Response<ResponseEnterOrExitGeoFence>

    /**
     * The pickup-area and alternate-dismissal calls take their own body types but share the
     * response type of enter and exit.
     */
    @POST("geofence/pickup-area")
    suspend fun submitPickupArea(@Body data: DataToEnterPickupArea): Response<ResponseEnterOrExitGeoFence>

    @POST("geofence/alternate-dismissal")
    suspend fun submitAlternateDismissal(@Body data: DataToEnterAlternateDismissalGeofence): Response<ResponseEnterOrExitGeoFence>

    // The same calls under the dismissal retry loop's names.
    @POST("geofence/enter")
    suspend fun sendGeofenceEvent(@Body data: DataToEnterOrExitGeoFence): Response<ResponseEnterOrExitGeoFence>

    /**
     * Posts to the same path as submitPickupArea, so both functions reach one endpoint.
     */
    @POST("geofence/pickup-area")
    suspend fun sendEnterPickupArea(@Body data: DataToEnterPickupArea): Response<ResponseEnterOrExitGeoFence>

    @POST("geofence/alternate-dismissal")
    suspend fun sendAlternateDismissal(@Body data: DataToEnterAlternateDismissalGeofence): Response<ResponseEnterOrExitGeoFence>
}
