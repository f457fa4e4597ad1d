package app.profile

import app.user.UserProfile
import com.valsavel.mobileapp.application.data.networking.models.DataToEditDriver

internal suspend fun SettingsViewModel.editDriver() {
    try {
        session.dataSource.api.editDriver(
            DataToEditDriver(
                UserProfile.firstname ?: "",
                UserProfile.lastname ?: "",
                UserProfile.mobileNumber ?: "",
                UserProfile.primaryAddress ?: "",
                !(emailEnabled.d() ?: true)
            )
        )

        // begin runs only after the edit request returns without throwing.
        featureFlags.begin()

        toastMessage.j(session.dataSource.api.fetchPicture())
    } catch (e: Exception) {
        // A failed request only ends the loading state below.
    }
    // end runs even when begin was skipped because the edit failed.
    featureFlags.end()
}
