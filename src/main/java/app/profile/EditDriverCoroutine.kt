package app.profile

import session.SessionData
import com.valsavel.mobileapp.application.data.networking.models.DataToEditDriver

internal suspend fun SettingsViewModel.editDriver() {
    try {
        session.delegate.api.updateDriver(
            DataToEditDriver(
                SessionData.accountId ?: "",
                SessionData.accountName ?: "",
                SessionData.accountLastName ?: "",
                SessionData.accountEmail ?: "",
                !(emailEnabled.value ?: true)
            )
        )

        // begin runs only after the edit request returns without throwing.
        featureFlags.begin()

        toastMessage.value = session.delegate.api.getDriver()
    } catch (e: Exception) {
        // A failed request only ends the loading state below.
    }
    // end runs even when begin was skipped because the edit failed.
    featureFlags.end()
}
