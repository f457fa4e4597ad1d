/*
 * A single Retrofit call that posts an early-release request as JSON and returns the decoded
 * common result. An HTTP error throws instead of returning a value.
 */
package app.data.api

import com.valsavel.mobileapp.application.data.networking.models.DataToEarlyRelease
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseCommonResult
import retrofit2.http.Body
import retrofit2.http.POST

/** Backend call for an early release of students. */
interface ComponentD {
    @POST("early-release")
    suspend fun createEarlyRelease(@Body data: DataToEarlyRelease): ApiResponseCommonResult
}
