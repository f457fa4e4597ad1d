package app.home2

import com.valsavel.mobileapp.R
import app.session.DriverSession
import validation.ValidationUtils
import java.util.concurrent.CancellationException

class FetchDriverTask(private val viewModel: HomeViewModel, private val onSuccess: () -> Unit, private val onFinished: () -> Unit) {
    suspend fun run() {
        try {
            val response = viewModel.studentDaoWrapper.delegate.api.getDriver()
            // If getDriver throws, none of these session fields change.
            DriverSession.id = response.id
            DriverSession.name = response.name
            DriverSession.lastName = response.lastName
            DriverSession.email = response.email
            DriverSession.phoneNumber = response.phoneNumber
            DriverSession.allowNotification = response.allowNotification
            DriverSession.allowChangePassword = response.allowChangePassword
            viewModel.notificationCount.value = response.unreadMessages
            onSuccess()
        } catch (e: CancellationException) {
            if (ValidationUtils.shouldShowError(e)) {
                viewModel.networkClient.showError(R.string.general_error)
            }
        } catch (_: Exception) {
            viewModel.networkClient.showError(R.string.general_error)
        }
        // Runs after success and after both caught failure paths, but not when a Throwable that is
        // not an Exception escapes.
        onFinished()
    }
}
