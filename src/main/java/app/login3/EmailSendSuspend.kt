/*
 * Sends the current statusLiveData value to the send-email API and stores the reply in
 * errorLiveData, with loading shown around the request. A null statusLiveData returns at once,
 * without showing loading.
 */
package app.login3

import kotlin.coroutines.cancellation.CancellationException
import validation.ValidationUtils
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToCommonServicesEmail

/**
 * Envía el `statusLiveData` actual al servicio de email.
 */
suspend fun StudentStatusViewModel.sendEmail() {
    val current = statusLiveData.value ?: return

    settings.showLoading()

    try {
        val request = DataToCommonServicesEmail(current)
        errorLiveData.value = commonService.dataSource.api.sendEmail(request)
    } catch (e: CancellationException) {
        if (ValidationUtils.shouldShowError(e)) {
            settings.showError(R.string.general_error)
        }
    } catch (e: Exception) {
        settings.showError(R.string.general_error)
    }
    settings.hideLoading()
}
