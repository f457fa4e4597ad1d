/*
 * Checks Settings-related screens and view models against a backend started on the app's port.
 * Each test instance builds its own Retrofit client. Its AuthTokenInterceptor reads the token from
 * a secured preferences file, and the account API is wrapped in EventDaoWrapper. Some tests build
 * view models directly on that client, while others sign in through the Koin-provided API and open
 * MainActivity on its last tab. Backend answers arrive off the main thread and are posted back, so
 * every wait polls the main looper (awaitMain here, waitUntil from the backend helpers). Dialogs
 * and toasts are read through Robolectric shadows, and @After destroys any open screen and idles
 * the looper before stopping the server.
 */
package settings

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.profile.SettingsFragment
import app.core.StorageKind
import app.databinding.AbstractSettingsBinding
import app.databinding.InputFormBinding
import backend.actAsPhone
import backend.startOnAppPort
import backend.waitUntil
import com.valsavel.mobileapp.presentation.screens.containerlogin.ContainerLoginActivity
import com.valsavel.mobileapp.presentation.screens.editprofile.EditProfileActivity
import com.valsavel.mobileapp.presentation.screens.main.MainActivity
import com.valsavel.mobileapp.presentation.widgets.CustomInputView
import deleteaccount.QuestionDeleteAccountFragment
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import session.SessionData
import androidx.test.core.app.ApplicationProvider
import app.core.Notifier
import app.core.PhoneNumberHelper
import app.dao.EventDaoWrapper
import app.dao.QueueDaoWrapper
import app.dao.StudentDaoWrapper
import app.data.api.ComponentC
import app.data.api.ComponentE
import app.data.api.ComponentF
import app.databinding.QuestionBinding
import app.databinding.SingleTextBinding
import com.valsavel.mobileapp.R
import app.holder.WrapperC
import app.holder.WrapperE
import app.holder.WrapperF
import app.http.AuthTokenInterceptor
import app.network.NetworkClient
import app.phone.verification.PhoneValidationViewModel
import app.phonenumber.viewmodel.ResultCodeSwitchMap
import backend.BackendServer
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.valsavel.mobileapp.application.data.networking.models.DataToDeepLinkSignIn
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin
import com.valsavel.mobileapp.application.data.networking.models.DataToSendPhoneNumber
import com.valsavel.mobileapp.application.data.networking.models.DataToVerifyCode
import com.valsavel.mobileapp.domain.model.Notification
import com.valsavel.mobileapp.domain.model.NotificationMainHeader
import com.valsavel.mobileapp.domain.model.NotificationSecondaryHeader
import deleteaccount.DialogViewModel
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import notifications.MainHeaderViewHolder
import notifications.NotificationsViewModel
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Settings tab's jobs and the phone check through the app's own classes against the backend
 * stand-in: the notifications list, changing the password and deleting the account from the Account tab, and a
 * texted code.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = startOnAppPort()
    private var screen: ActivityController<MainActivity>? = null
    /**
     * The tests write user_token into this store, and the interceptor below reads it for every
     * request made through retrofit.
     */
    private val secured = Notifier(context.getSharedPreferences("secured", 0))
    /**
     * Points at the loopback port of this instance's server. The base URL ends in a slash, which
     * Retrofit requires.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
        .client(OkHttpClient.Builder().addInterceptor(AuthTokenInterceptor(secured, Notifier(context.getSharedPreferences("normal", 0)))).build())
        .addConverterFactory(GsonConverterFactory.create()).build()
    /**
     * Also used directly through delegate.api for logins and for checks after an action.
     */
    private val account = EventDaoWrapper(WrapperE(retrofit.create(ComponentE::class.java)))

    @After
    fun stop() {
        // a screen left open keeps calling the backend from the next test's time
        screen?.pause()?.stop()?.destroy()
        // Lets work posted during teardown run before the server goes away.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    /** Runs the main looper until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        // Unlike the helper in the phone test, this one sleeps before the first check and returns
        // quietly on timeout. The assertions that follow are what fail.
        val end = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!done() && System.currentTimeMillis() < end)
    }

    @Test
    fun notificationsListUnreadThenReadByDay() = runBlocking {
        // The view model starts loading by itself once built, since the test triggers nothing, so
        // the token has to be stored first.
        secured.saveString("user_token", account.delegate.api.login(DataToLogin("driver@example.com", "Secret123", "device-1")).token)
        val viewModel = NotificationsViewModel(StudentDaoWrapper(WrapperC(retrofit.create(ComponentC::class.java))))
        awaitMain { viewModel.items.value != null }
        // Newer first: an unread main header, a day header and its notification, then a second
        // main header and the older notification.
        val rows = viewModel.items.value as List<*>
        assertEquals(NotificationMainHeader(null, 1, 1), rows[0])
        assertEquals(NotificationSecondaryHeader("2026-12-15T09:00:00"), rows[1])
        assertEquals("Early dismissal", (rows[2] as Notification).title)
        assertEquals(NotificationMainHeader("2026-12-14T14:00:00", null, 2), rows[3])
        assertEquals("Bus change", (rows[4] as Notification).title)
        // loadingState is cleared once the load has finished.
        assertFalse(viewModel.loadingState.get())
        // The header layout is inflated without a parent, only to check the text the holder binds.
        val header = MainHeaderViewHolder(SingleTextBinding(LayoutInflater.from(context).inflate(R.layout.list_item_notification_main_header, null)))
        header.bindMainHeader(rows[0] as NotificationMainHeader)
        // A count of 1 has to produce the singular wording.
        assertEquals("1 new notification", header.binding.mTextView.text.toString())
    }

    @Test
    fun notificationsRefusedShowTheError() {
        // No token is stored in this test, so the request goes unauthenticated. The view model
        // reports general_error and leaves items null.
        val viewModel = NotificationsViewModel(StudentDaoWrapper(WrapperC(retrofit.create(ComponentC::class.java))))
        awaitMain { viewModel.loading.value != null }
        assertEquals(R.string.general_error, viewModel.loading.value)
        assertEquals(null, viewModel.items.value)
        assertFalse(viewModel.loadingState.get())
    }

    /** The main screen as the splash opens it for the signed-in user, on its Account tab. */
    private fun openAccountTab(): SettingsFragment {
        actAsPhone(context)
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { screen = it }.setup().get()
        waitUntil { true }
        // The Account tab is the last one: with four tabs this selects index 3.
        activity.selectTab(activity.binding.tabLayout.tabCount - 1, false)
        lateinit var tab: SettingsFragment
        // Captures the SettingsFragment through also and keeps waiting until it is resumed, so its
        // binding and views are ready.
        waitUntil { activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull()?.also { tab = it }?.isResumed == true }
        return tab
    }

    /**
     * Unlike the test's own client, this uses Koin's ComponentE and SECURED store, which
     * MainActivity reads.
     */
    private fun signInAs(call: suspend ComponentE.() -> String) = runBlocking {
        val koin = GlobalContext.get()
        koin.get<Notifier>(named(StorageKind.SECURED)).saveString("user_token", koin.get<ComponentE>().call())
    }

    /**
     * Assumes the CustomInputView's first child is its EditText. The cast fails otherwise.
     */
    private fun type(input: CustomInputView, text: String) = (input.getChildAt(0) as EditText).setText(text)

    /** The message shown by the latest dialog, while it is a message dialog that shows. */
    private fun message() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvMessage)?.text?.toString()

    /**
     * Clicks accept on the latest dialog, whether or not it is still showing.
     */
    private fun closeMessage() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAccept).performClick()

    @Test
    fun passwordChangedFromTheAccountTab() {
        signInAs { login(DataToLogin("driver@example.com", "Secret123", "device-1")).token }
        val tab = openAccountTab()
        // The session email being set shows that the tab has loaded the profile, so its buttons
        // are ready.
        waitUntil { SessionData.accountEmail == "driver@example.com" }
        (tab.binding as AbstractSettingsBinding).btnChangePassword.performClick()
        // The tab only records the activity it starts for result. The test builds
        // EditProfileActivity itself from that recorded intent.
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java,
            shadowOf(tab.requireActivity()).nextStartedActivityForResult.intent).setup().get()
        val form = edit.binding as InputFormBinding
        // As used here, the fifth field is the current password and the fourth and sixth are the
        // new password and its repeat.
        type(form.fifthInput, "Wrong123")
        type(form.fourthInput, "NewSecret1")
        type(form.sixthInput, "NewSecret1")
        form.confirmButton.performClick()
        waitUntil { message() == "The current password is wrong" }
        closeMessage()

        // Only the current password is retyped. The new-password fields keep their earlier text.
        type(form.fifthInput, "Secret123")
        form.confirmButton.performClick()
        // closing the answer's message closes the screen
        waitUntil { message() == "Your password was changed" }
        closeMessage()
        waitUntil { edit.isFinishing }
        // Logging in with the new password through the test's own client proves that the backend
        // stored it.
        val login = runBlocking { account.delegate.api.login(DataToLogin("driver@example.com", "NewSecret1", "device-1")) }
        assertTrue(login.token != null)
    }

    @Test
    fun deleteAccountFromTheAccountTab() {
        signInAs { deepLinkSignIn(DataToDeepLinkSignIn("guardian-1", "device-1")).token }
        val tab = openAccountTab()
        (tab.binding as AbstractSettingsBinding).custonItemSplashView3.performClick()
        lateinit var question: QuestionDeleteAccountFragment
        waitUntil { tab.childFragmentManager.findFragmentByTag("QuestionDeleteAccountFragment")?.also { question = it as QuestionDeleteAccountFragment }?.isResumed == true }
        (question.binding as QuestionBinding).negativeButton.performClick()
        // Each nextStartedActivity call takes the next recorded intent, so this polls until the
        // login screen is launched.
        waitUntil { shadowOf(tab.requireActivity()).nextStartedActivity?.component?.className == ContainerLoginActivity::class.java.name }
        val gone = runBlocking { account.delegate.api.deepLinkSignIn(DataToDeepLinkSignIn("guardian-1", "device-1")) }
        // Signing in again with the same link now yields status code 1 for the deleted account.
        assertEquals(1, gone.statusCode)
    }

    @Test
    fun deleteAccountRefusedKeepsTheDialog() {
        // This view model uses the test client with no stored token, so the delete request is
        // refused.
        val viewModel = DialogViewModel(account, NetworkClient(context))
        val binding = QuestionBinding(LayoutInflater.from(context).inflate(R.layout.fragment_question_delete_account, null))
        binding.viewModel = viewModel
        // Applies the binding now, so the button's click handler is wired to viewModel before the
        // click.
        binding.executePendingBindings()
        binding.negativeButton.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(context.getString(R.string.general_error), ShadowToast.getTextOfLatestToast())
        // accountDeleted stays null, so nothing closes the dialog.
        assertEquals(null, viewModel.accountDeleted.value)
    }

    @Test
    fun notificationsSwitchThatCannotReachTheBackendShowsTheError() {
        signInAs { login(DataToLogin("driver@example.com", "Secret123", "device-1")).token }
        val tab = openAccountTab()
        waitUntil { SessionData.accountEmail == "driver@example.com" }
        // The switch is checked as visible once the profile has loaded, before the request is made
        // to fail.
        assertEquals(View.VISIBLE, (tab.binding as AbstractSettingsBinding).custonItemSplashView5.visibility)
        // Stopped before the click, so the switch's request cannot connect. The later stop in
        // @After is called on a server that has already stopped.
        server.stop()
        (tab.binding as AbstractSettingsBinding).custonItemSplashView5.binding.switchView.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(context.getString(R.string.general_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun phoneCodeAcceptedOrRefused() = runBlocking {
        secured.saveString("user_token", account.delegate.api.login(DataToLogin("driver@example.com", "Secret123", "device-1")).token)
        val viewModel = PhoneValidationViewModel(PhoneNumberHelper(context), QueueDaoWrapper(WrapperF(retrofit.create(ComponentF::class.java))))
        // Parses the spaced number and formats it as E.164, giving +15555550111, the form sent to
        // the backend.
        val number = viewModel.phoneRepository.phoneUtil.format(viewModel.phoneRepository.parseNumber("+1 555 555 0111"), PhoneNumberUtil.PhoneNumberFormat.E164)
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        // finally restores System.out even if the request throws.
        try {
            viewModel.navigator.delegate.api.validatePhoneNumber(DataToSendPhoneNumber(number))
        } finally {
            System.setOut(out)
        }
        val code = Regex("code is (\\d{6})").find(log.toString())!!.groupValues[1]
        // An int array indexed by the ResultCodePhoneValidation ordinal, giving the branch a when
        // over that enum takes.
        val cases = ResultCodeSwitchMap.`$SwitchMap$com$valsavel$mobileapp$application$data$networking$responses$ResultCodePhoneValidation`
        // Picks a code guaranteed to differ from the real one: 111111 when the real one is 000000,
        // otherwise 000000.
        val wrong = viewModel.navigator.delegate.api.verifyPhoneCode(DataToVerifyCode(number, if (code == "000000") "111111" else "000000"))
        // a wrong code takes the branch that shows the message and leaves the attempts, not the one that expires the code
        assertEquals(0, cases[wrong.resultCode!!.ordinal])
        val right = viewModel.navigator.delegate.api.verifyPhoneCode(DataToVerifyCode(number, code))
        // The right code maps to branch 2, the branch the assertions tie to success.
        assertEquals(2, cases[right.resultCode!!.ordinal])
    }
}
