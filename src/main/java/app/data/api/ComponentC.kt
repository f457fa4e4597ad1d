/*
 * Retrofit calls for the signed-in user's profile, driver record, push token, pickup days and
 * notifications. None of them takes a user id or token argument. Each returns the decoded body, so
 * an HTTP error status throws from the suspend call rather than returning a value.
 */
package app.data.api

import com.valsavel.mobileapp.application.data.networking.models.DataToEditDriver
import com.valsavel.mobileapp.application.data.networking.models.DataToSaveToken
import com.valsavel.mobileapp.application.data.networking.models.DataToSetDays
import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseDriver
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseProfile
import com.valsavel.mobileapp.domain.model.Notification
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/** Backend calls for the signed-in user's profile, driver data, push token, pickup days and notifications. */
interface ComponentC {
    @GET("profile")
    suspend fun getProfile(): ApiResponseProfile

    @GET("driver")
    suspend fun getDriver(): ApiResponseDriver

    /**
     * A PUT to the same path that getDriver reads from.
     */
    @PUT("driver")
    suspend fun updateDriver(@Body data: DataToEditDriver): ApiOperationResponse

    /**
     * The push token travels inside the DataToSaveToken body.
     */
    @POST("driver/push-token")
    suspend fun saveToken(@Body data: DataToSaveToken): ApiOperationResponse

    @POST("students/days")
    suspend fun setDays(@Body data: DataToSetDays): ApiOperationResponse

    /**
     * Returns the decoded JSON array directly as a list.
     */
    @GET("notifications")
    suspend fun getNotifications(): List<Notification>
}
