/*
 * Signs a guardian in from a deep link with one API call. A rejected reply is logged and posted as
 * an error event; an accepted one stores the token and starts a profile refresh. HTTP and other
 * failures are logged and reported through the view model's event streams.
 */
package app.login

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import com.valsavel.mobileapp.application.data.networking.models.DataToDeepLinkSignIn
import kotlinx.coroutines.launch
import retrofit2.HttpException

internal class DeepLinkSignInAction(
    private val viewModel: MainViewModel,
    private val signInData: DataToDeepLinkSignIn
) {

    suspend operator fun invoke() {
        try {
            val response = viewModel.loginRepository.delegate.api.deepLinkSignIn(signInData)
            // A zero status code is not enough on its own: a missing token also counts as failure.
            // On this path isLoading is not posted.
            if (response.statusCode != 0 || response.token == null) {
                AnalyticsLogger.logEvent(
                    "error_login_guardian",
                    "guardian_id" to signInData.guardianId,
                    "server_error_response_code" to response.statusCode.toString(),
                    "server_error_message" to (response.message ?: ""),
                    "server_error_message_code" to (response.messageCode ?: "")
                )
                viewModel.studentsError.postEvent(response)
                return
            }

            AnalyticsLogger.logEvent(
                "login_successful_guardian",
                "guardian_id" to signInData.guardianId
            )
            viewModel.sessionPrefs.putString("user_token", response.token)
            // Launched as a separate coroutine, so invoke returns without waiting. The refresh
            // gets a null token, which it sets on loginTokenMutable at the end.
            viewModel.viewModelScope.launch {
                ProfileRefreshAction(viewModel, null)()
            }
        } catch (e: HttpException) {
            // This catch must stay above the Exception one, because HttpException is also an
            // Exception and would otherwise never reach the 400 check. On a 400, isLoading is not
            // posted.
            viewModel.logLoginError(e.message ?: "", signInData.guardianId)
            // A 400 from the server sends the user back to the login screen
            when {
                e.code() == 400 -> viewModel.navigateToLogin.trigger()
                else -> viewModel.isLoading.postEvent(false)
            }
        } catch (e: Exception) {
            viewModel.logLoginError(e.message ?: "", signInData.guardianId)

            viewModel.isLoading.postEvent(false)
        }
    }
}
