package app.home2

import com.valsavel.mobileapp.R
import app.session.DriverSession
import app.validation.ValidationUtils
import app.errors.CancellationError

class FetchDriverTask(private val viewModel: HomeViewModel, private val onSuccess: () -> Unit, private val onFinished: () -> Unit) {
    suspend fun run() {
        try {
            val response = viewModel.driverApi.delegate.api.getDriver()
            // If getDriver throws, none of these session fields change.
            DriverSession.id = response.id
            DriverSession.name = response.name
            DriverSession.lastName = response.lastName
            DriverSession.email = response.email
            DriverSession.phoneNumber = response.phoneNumber
            DriverSession.allowNotification = response.allowNotification
            DriverSession.allowChangePassword = response.allowChangePassword
            viewModel.unreadMessages.value = response.unreadMessages
            onSuccess()
        } catch (e: CancellationError) {
            if (ValidationUtils.isCancellation(e)) {
                viewModel.errorMessage.show(R.string.general_error)
            }
        } catch (_: Exception) {
            viewModel.errorMessage.show(R.string.general_error)
        }
        // Runs after success and after both caught failure paths, but not when a Throwable that is
        // not an Exception escapes.
        onFinished()
    }
}
