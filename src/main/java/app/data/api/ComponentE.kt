/*
 * Retrofit calls for the account lifecycle: sign-in, sign-up, e-mail check and send, deep-link
 * sign-in, log out, password change and account deletion. Each returns the decoded response body,
 * so an HTTP error status comes out of the suspend call as an exception rather than as a value.
 * Every call except deleteAccount sends a JSON request body.
 */
package app.data.api

import com.valsavel.mobileapp.application.data.networking.models.DataToChangePassword
import com.valsavel.mobileapp.application.data.networking.models.DataToCommonServicesEmail
import com.valsavel.mobileapp.application.data.networking.models.DataToDeepLinkSignIn
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin
import com.valsavel.mobileapp.application.data.networking.models.DataToLogout
import com.valsavel.mobileapp.application.data.networking.models.DataToSignUp
import com.valsavel.mobileapp.application.data.networking.responses.ApiDeepLinkSignUpResponse
import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseCommonResult
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseLogin
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseSignUp
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST

/** Backend calls for accounts: sign-in, sign-up, e-mails, log out, password and account deletion. */
interface ComponentE {
    /**
     * Credentials go in a JSON body, not as form fields or query parameters.
     */
    @POST("auth/signin")
    suspend fun login(@Body data: DataToLogin): ApiResponseLogin

    @POST("auth/signup")
    suspend fun signUp(@Body data: DataToSignUp): ApiResponseSignUp

    /**
     * checkEmail and sendEmail take the same DataToCommonServicesEmail body and differ only in
     * path.
     */
    @POST("auth/email/check")
    suspend fun checkEmail(@Body data: DataToCommonServicesEmail): ApiOperationResponse

    @POST("auth/email/send")
    suspend fun sendEmail(@Body data: DataToCommonServicesEmail): ApiOperationResponse

    /**
     * Returns its own deep-link response type rather than the plain sign-in or sign-up response.
     */
    @POST("auth/deeplink-signin")
    suspend fun deepLinkSignIn(@Body data: DataToDeepLinkSignIn): ApiDeepLinkSignUpResponse

    /**
     * Logging out sends a body, unlike deleteAccount.
     */
    @POST("auth/logout")
    suspend fun logout(@Body data: DataToLogout): ApiOperationResponse

    @POST("auth/changePassword")
    suspend fun changePassword(@Body data: DataToChangePassword): ApiOperationResponse

    /**
     * A DELETE with no body and no parameter, so no argument names the account.
     */
    @DELETE("account")
    suspend fun deleteAccount(): ApiResponseCommonResult
}
