/*
 * Fetches the driver profile through the view model's API, copies its fields into SessionData and
 * its unread count into viewModel.unreadMessages, then calls onSuccess. onFinished runs after both
 * success and handled failure.
 */
package app.home2

import com.valsavel.mobileapp.R
import session.SessionData
import validation.ValidationUtils
import java.util.concurrent.CancellationException

class FetchDriverTask(private val viewModel: HomeViewModel, private val onSuccess: () -> Unit, private val onFinished: () -> Unit) {
    suspend fun run() {
        try {
            val response = viewModel.driverApi.delegate.api.getDriver()
            SessionData.accountId = response.id
            SessionData.accountName = response.name
            SessionData.accountLastName = response.lastName
            SessionData.accountEmail = response.email
            SessionData.accountPhone = response.phoneNumber
            SessionData.accountAllowNotification = response.allowNotification
            SessionData.accountAllowChangePassword = response.allowChangePassword
            viewModel.unreadMessages.value = response.unreadMessages
            onSuccess()
        } catch (e: CancellationException) {
            if (ValidationUtils.shouldShowError(e)) {
                viewModel.errorMessage.show(R.string.general_error)
            }
        } catch (_: Exception) {
            viewModel.errorMessage.show(R.string.general_error)
        }
        onFinished()
    }
}
