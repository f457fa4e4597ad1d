/*
 * Three suspending Retrofit POST calls whose relative paths append to the client's base URL. A
 * non-2xx status throws HttpException from the call instead of returning a body.
 */
package app.data.api

import com.valsavel.mobileapp.application.data.networking.models.DataToSendPhoneNumber
import com.valsavel.mobileapp.application.data.networking.models.DataToVerifyCode
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponsePhoneCode
import retrofit2.http.Body
import retrofit2.http.POST

/** Backend calls for verifying a phone number by a texted code. */
interface ComponentF {
    @POST("phone/validate")
    suspend fun validatePhoneNumber(@Body data: DataToSendPhoneNumber): ApiResponsePhoneCode

    /**
     * Takes the same body type as validation, so a caller can reuse one request object.
     */
    @POST("phone/resend")
    suspend fun resendPhoneCode(@Body data: DataToSendPhoneNumber): ApiResponsePhoneCode

    @POST("phone/verify")
    suspend fun verifyPhoneCode(@Body data: DataToVerifyCode): ApiResponsePhoneCode
}
