/*
 * Logs the user out with the stored device token, records an analytics event for the outcome, and
 * fires contactEvent. contactEvent fires whether the server accepts the logout, rejects it, or the
 * request throws. The work is wrapped in featureFlags.begin() and end().
 */
package app.profile

import app.analytics.AnalyticsLogger
import com.valsavel.mobileapp.application.data.networking.models.DataToLogout
import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse

internal suspend fun SettingsViewModel.logout() {
    featureFlags.begin()

    try {
        val response: ApiOperationResponse = repository.dataSource.api.logout(
            DataToLogout(config.deviceToken)
        )

        // Only status 0 counts as success. Any other code, for example 401, logs "error_logout"
        // with "401" and the server message, or an empty string if there is none.
        when (response.statusCode) {
            0 -> {
                AnalyticsLogger.logEvent("logout")
            }
            else -> {
                AnalyticsLogger.logEvent(
                    "error_logout",
                    Pair(
                        "server_error_response_code",
                        "${response.statusCode}"
                    ),
                    Pair(
                        "server_error_message",
                        response.message ?: ""
                    )
                )
            }
        }

        // This fires on both branches, so a server rejection still continues the same way as a
        // success.
        contactEvent.call()
    } catch (e: Exception) {
        // Failures that throw log the exception message instead of a server code.
        AnalyticsLogger.logEvent(
            "error_logout",
            Pair(
                "error_message",
                e.message ?: ""
            )
        )
        contactEvent.call()
    }

    featureFlags.end()
}
