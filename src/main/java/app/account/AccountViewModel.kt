/*
 * Holds the account screen's form state, fills it from SessionData in loadAccount, and exposes it
 * as LiveData and ObservableBoolean fields. The companion functions take the view model as an
 * argument. validatePasswords checks the three password fields, while changePassword and
 * updateDriver call the APIs and publish the server response through changePasswordResult and
 * updateDriverResult. Those two request functions clear savingState and show the loading indicator
 * but never restore either; the saveProfile extension does that after they return. A status code
 * of 0 counts as success.
 */
package app.account

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import app.core.Notifier
import app.core.PhoneNumberHelper
import app.dao.EventDaoWrapper
import app.dao.StudentDaoImpl
import app.dao.StudentDaoWrapper
import app.events.EventLiveData
import app.events.UnitEventLiveData
import listener.ToolbarListener
import app.network.NetworkClient
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToChangePassword
import com.valsavel.mobileapp.application.data.networking.models.DataToEditDriver
import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse
import session.SessionData
import androidx.databinding.ObservableBoolean
import java.util.Locale

/**
 * userSession is used only for authorizedStudents, whose emptiness sets hasUserState and so
 * decides whether loadAccount prompts for a phone.
 */
class AccountViewModel(
    val phoneFormatter: PhoneNumberHelper,
    val passwordRepository: EventDaoWrapper,
    val driverRepository: StudentDaoWrapper,
    val messenger: NetworkClient,
    val preferences: Notifier,
    val userSession: StudentDaoImpl
): ViewModel(), ToolbarListener {
    val emailLive = MutableLiveData<String>()
    val firstNameLive = MutableLiveData<String>()
    val lastNameLive = MutableLiveData<String>()
    val phoneLive = MutableLiveData<String>()
    /**
     * loadAccount puts the session phone here, not in phoneLive; phoneLive is only read by
     * saveProfile when it stores an unverified number.
     */
    val extraLive = MutableLiveData<String>()

    val newPasswordLive = MutableLiveData<String>()
    val oldPasswordLive = MutableLiveData<String>()
    val confirmPasswordLive = MutableLiveData<String>()

    val titleResLive = MutableLiveData<Int>()

    /**
     * Holds the isChangePassword flag passed to loadAccount, and saveProfile reads it to choose
     * between changing the password and editing the profile.
     */
    val loadingLive = MutableLiveData<Boolean>()

    val self = this

    /**
     * Starts true and is false only while a save runs: the request functions clear it and
     * saveProfile sets it back.
     */
    val savingState = ObservableBoolean(true)
    /**
     * Set by normalizePhone, and true only when the formatter returned a non-null number.
     */
    val phoneValidState = ObservableBoolean(false)
    val phoneVerified = ObservableBoolean(false)
    val hasUserState = ObservableBoolean(false)

    private val clearEvent = UnitEventLiveData()
    val clearEventLive: UnitEventLiveData = clearEvent

    private val errorEvent = UnitEventLiveData()
    val errorEventLive: UnitEventLiveData = errorEvent

    private val changePasswordResultLive = MutableLiveData<ApiOperationResponse>()
    val changePasswordResult = changePasswordResultLive

    private val updateDriverResultLive = MutableLiveData<ApiOperationResponse>()
    val updateDriverResult = updateDriverResultLive

    private val phoneEvent = EventLiveData<String>()
    val phoneEventLive = phoneEvent

    private val closeEvent = EventLiveData<Any>()
    val closeEventLive = closeEvent

    /**
     * The same clear event fires when the view model is destroyed and on every toolbar click
     * below.
     */
    override fun onCleared() {
        clearEvent.trigger()
    }

    override fun onToolbarClicked(state: Int, view: View?) {
        clearEvent.trigger()
    }

    /**
     * Falls back when formatting fails: "+123" comes back unchanged, while "123" becomes "+"
     * followed by the SIM region, so the raw digits are dropped.
     */
    fun normalizePhone(phoneNumber: String): String {
        val phone = phoneFormatter.formatNumber(phoneNumber, false)
        phoneValidState.set(phone != null)

        return if (phone.isNullOrEmpty())
            if (phoneNumber.startsWith("+")) phoneNumber else "+" + phoneFormatter.simRegion
        else phone
    }

    /**
     * The flag picks the title and mode, and profile mode may post a phone prompt at the end.
     */
    fun loadAccount(isChangePassword: Boolean) {
        loadingLive.value = isChangePassword
        emailLive.value = (SessionData.accountEmail ?: "").lowercase(Locale.getDefault())
        firstNameLive.value = SessionData.accountName ?: ""
        lastNameLive.value = SessionData.accountLastName ?: ""
        val phone = SessionData.accountPhone ?: ""

        // Any non-empty session phone counts as verified.
        phoneVerified.set(phone.isNotEmpty())
        extraLive.value = phone

        titleResLive.value = if (isChangePassword)
            R.string.setting_account_fragment_change_password
        else R.string.setting_account_fragment_edit_profile

        hasUserState.set(userSession.authorizedStudents.isNotEmpty())

        // Only in profile mode, with no verified phone and at least one authorized student, it
        // posts the number saved by saveProfile (normalized), or the SIM region when none is
        // stored.
        if (!isChangePassword && !phoneVerified.get()) {
            if (hasUserState.get()) {
                val phone = preferences.sharedPreferences.getString("phone_number_not_verified", null)
                phoneEvent.postEvent(
                    if (phone.isNullOrEmpty()) phoneFormatter.simRegion else normalizePhone(phone))
            }
        }
    }

    companion object {
        /**
         * Returns false after showing one error; blank, null or whitespace-only fields all count
         * as missing.
         */
        fun validatePasswords(viewModel: AccountViewModel): Boolean = with(viewModel) {
            val newPassword = newPasswordLive.value
            val hasNewPassword = !newPassword.isNullOrBlank()

            val oldPassword = oldPasswordLive.value
            val hasOldPassword = !oldPassword.isNullOrBlank()

            val confirmPassword = confirmPasswordLive.value
            val hasConfirmPassword = !confirmPassword.isNullOrBlank()

            val messageResId =
                if (hasNewPassword && hasOldPassword && hasConfirmPassword) when {
                    // Mismatch is checked before length, so "abc"/"abd" reports a mismatch, while
                    // "abc"/"abc" fails the 6-character minimum.
                    newPassword.orEmpty() != confirmPassword.orEmpty() -> R.string.password_not_match
                    newPassword.orEmpty().length < 6 -> R.string.password_characters_min_required_error
                    else -> null
                }
                else R.string.incomplete_fields

            if (messageResId != null) {
                messenger.showError(messageResId)
                return false
            }

            return true
        }

        /**
         * Sends the session email with the old and new passwords, and leaves hiding the loading
         * indicator to saveProfile.
         */
        suspend fun changePassword(viewModel: AccountViewModel) = with(viewModel) {
            savingState.set(false)
            messenger.showLoading()

            val oldPassword = oldPasswordLive.value ?: ""
            val newPassword = newPasswordLive.value ?: ""

            val data = DataToChangePassword(
                SessionData.accountEmail.orEmpty(),
                oldPassword,
                newPassword
            )

            val user = passwordRepository.delegate.api.changePassword(data)
            // A non-zero status is logged with the server message and code, and the response is
            // published either way.
            if (user.statusCode != 0){
                AnalyticsLogger.logEvent(
                    "error_change_password",
                    Pair("server_error_message", user.message.orEmpty()),
                    Pair("server_error_status_code", user.statusCode.toString())
                )
            }
            else {
                AnalyticsLogger.logEvent("change_password")
            }

            // Assigning value directly requires the caller to be on the main thread.
            changePasswordResultLive.value = user
        }

        /**
         * Sends the session id, lowercased email and notification flag unchanged, along with the
         * edited names.
         */
        suspend fun updateDriver(viewModel: AccountViewModel) = with(viewModel) {
            savingState.set(false)
            messenger.showLoading()

            val firstName = firstNameLive.value ?: ""
            val lastName = lastNameLive.value ?: ""

            val data = DataToEditDriver(
                SessionData.accountId ?: "",
                firstName,
                lastName,
                SessionData.accountEmail?.lowercase(Locale.getDefault()) ?: "",
                SessionData.accountAllowNotification
            )

            val user = driverRepository.delegate.api.updateDriver(data)
            // Only on status 0 are the names copied into SessionData, so a later loadAccount shows
            // them.
            if (user.statusCode == 0) {
                SessionData.accountName = firstName
                SessionData.accountLastName = lastName
            }

            updateDriverResultLive.value = user
        }
    }
}
