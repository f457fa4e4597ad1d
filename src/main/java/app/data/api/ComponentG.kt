/*
 * Declares the student and queue POST calls the app makes to the backend. Each call suspends until
 * the response body is parsed into its own response type. All paths are relative, so they append
 * to the client's base URL. An HTTP error status surfaces as an HttpException from the suspended
 * call rather than as a response object.
 */
package app.data.api

import com.valsavel.mobileapp.application.data.networking.models.DataToAddAlternateStudent
import com.valsavel.mobileapp.application.data.networking.models.DataToAddStudent
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeQueueMode
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeScheduleQueueMode
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCron
import com.valsavel.mobileapp.application.data.networking.models.DataToRemoveQueueStudent
import com.valsavel.mobileapp.application.data.networking.models.DataToRevokeAuthorization
import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseCommonResult
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseRevokeAuthorization
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseStudentStatusToCron
import com.valsavel.mobileapp.application.data.networking.responses.ChangeQueueModeResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** Backend calls for students: statuses, adding, driver access, queue modes and schedules. */
interface ComponentG {
    /**
     * The home tab's status sync reads value.student and value.schools from this result, and
     * treats a missing value as an empty list.
     */
    @POST("students/status")
    suspend fun getStudentStatusToCron(@Body data: DataToGetStudentStatusCron): ApiResponseStudentStatusToCron

    @POST("students/add")
    suspend fun addStudent(@Body data: DataToAddStudent): ApiOperationResponse

    /**
     * Answers with ApiResponseCommonResult, unlike addStudent above, which returns
     * ApiOperationResponse.
     */
    @POST("students/alternate")
    suspend fun addAlternateStudent(@Body data: DataToAddAlternateStudent): ApiResponseCommonResult

    @POST("students/revoke")
    suspend fun revokeAuthorization(@Body data: DataToRevokeAuthorization): ApiResponseRevokeAuthorization

    /**
     * The only call here that returns ChangeQueueModeResponse; the schedule variant below shares
     * ApiResponseCommonResult instead.
     */
    @POST("queue/mode")
    suspend fun changeQueueMode(@Body data: DataToChangeQueueMode): ChangeQueueModeResponse

    @POST("queue/schedule")
    suspend fun changeScheduleQueueMode(@Body data: DataToChangeScheduleQueueMode): ApiResponseCommonResult

    /** The key is the student's school id followed by its alternate id. */
    @POST("queue/{schoolKey}/remove")
    suspend fun removeQueueStudent(@Path("schoolKey") schoolKey: String, @Body data: DataToRemoveQueueStudent): ApiOperationResponse
}
