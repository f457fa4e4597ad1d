/*
 * Sends the push token with the device's androidId to the driver API. It logs a saved event when
 * the status code is 0 and an error event carrying the server message otherwise. Any exception
 * ends the call without logging.
 */
package app.home2

import app.analytics.AnalyticsLogger
import com.valsavel.mobileapp.application.data.networking.models.DataToSaveToken

class SavePushTokenTask(private val token: String?, private val viewModel: HomeViewModel) {
    suspend fun run() {
        try {
            // A null token is sent as an empty string.
            val pushToken = token.orEmpty()
            val tokenData = DataToSaveToken(pushToken, viewModel.appConfig.androidId)
            val response = viewModel.driverApi.delegate.api.saveToken(tokenData)
            if (response.statusCode == 0) {
                AnalyticsLogger.logEvent("push_token_saved")
            } else {
                AnalyticsLogger.logEvent("error_save_push_token", Pair("error_saved_push_token_message", response.message.orEmpty()))
            }
        } catch (_: Exception) {
            return
        }
    }
}
