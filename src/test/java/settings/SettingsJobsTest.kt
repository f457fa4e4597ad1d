package settings

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Settings tab's jobs and the phone check through the app's own classes against the backend
 * stand-in: the notifications list, deleting the account from its dialog, and a texted code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = BackendServer.start(0, BackendServer.DEFAULT_SEED)
    private val secured = Notifier(context.getSharedPreferences("secured", 0))
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
        .client(OkHttpClient.Builder().addInterceptor(AuthTokenInterceptor(secured, Notifier(context.getSharedPreferences("normal", 0)))).build())
        .addConverterFactory(GsonConverterFactory.create()).build()
    private val account = EventDaoWrapper(WrapperE(retrofit.create(ComponentE::class.java)))

    @After
    fun stop() = server.stop()

    /** Runs the main looper until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!done() && System.currentTimeMillis() < end)
    }

    @Test
    fun notificationsListUnreadThenReadByDay() = runBlocking {
        secured.saveString("user_token", account.delegate.api.login(DataToLogin("driver@example.com", "Secret123", "device-1")).token)
        val viewModel = NotificationsViewModel(StudentDaoWrapper(WrapperC(retrofit.create(ComponentC::class.java))))
        awaitMain { viewModel.items.value != null }
        val rows = viewModel.items.value as List<*>
        assertEquals(NotificationMainHeader(null, 1, 1), rows[0])
        assertEquals(NotificationSecondaryHeader("2026-12-15T09:00:00"), rows[1])
        assertEquals("Early dismissal", (rows[2] as Notification).title)
        assertEquals(NotificationMainHeader("2026-12-14T14:00:00", null, 2), rows[3])
        assertEquals("Bus change", (rows[4] as Notification).title)
        assertFalse(viewModel.loadingState.get())
        val header = MainHeaderViewHolder(SingleTextBinding(LayoutInflater.from(context).inflate(R.layout.list_item_notification_main_header, null)))
        header.bindMainHeader(rows[0] as NotificationMainHeader)
        assertEquals("1 new notification", header.binding.mTextView.text.toString())
    }

    @Test
    fun notificationsRefusedShowTheError() {
        val viewModel = NotificationsViewModel(StudentDaoWrapper(WrapperC(retrofit.create(ComponentC::class.java))))
        awaitMain { viewModel.loading.value != null }
        assertEquals(R.string.general_error, viewModel.loading.value)
        assertEquals(null, viewModel.items.value)
        assertFalse(viewModel.loadingState.get())
    }

    @Test
    fun deleteAccountFromTheDialog() = runBlocking {
        secured.saveString("user_token", account.delegate.api.deepLinkSignIn(DataToDeepLinkSignIn("guardian-1", "device-1")).token)
        val viewModel = DialogViewModel(account, NetworkClient(context))
        val binding = QuestionBinding(LayoutInflater.from(context).inflate(R.layout.fragment_question_delete_account, null))
        binding.viewModel = viewModel
        binding.executePendingBindings()
        binding.negativeButton.performClick()
        awaitMain { viewModel.accountDeleted.value != null }
        assertTrue(viewModel.accountDeleted.value != null)
        try {
            account.delegate.api.deleteAccount()
            throw AssertionError("the account should be gone")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
        }
    }

    @Test
    fun deleteAccountRefusedKeepsTheDialog() {
        val viewModel = DialogViewModel(account, NetworkClient(context))
        val binding = QuestionBinding(LayoutInflater.from(context).inflate(R.layout.fragment_question_delete_account, null))
        binding.viewModel = viewModel
        binding.executePendingBindings()
        binding.negativeButton.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(context.getString(R.string.general_error), ShadowToast.getTextOfLatestToast())
        assertEquals(null, viewModel.accountDeleted.value)
    }

    @Test
    fun phoneCodeAcceptedOrRefused() = runBlocking {
        secured.saveString("user_token", account.delegate.api.login(DataToLogin("driver@example.com", "Secret123", "device-1")).token)
        val viewModel = PhoneValidationViewModel(PhoneNumberHelper(context), QueueDaoWrapper(WrapperF(retrofit.create(ComponentF::class.java))))
        val number = viewModel.phoneRepository.phoneUtil.format(viewModel.phoneRepository.parseNumber("+1 555 555 0111"), PhoneNumberUtil.PhoneNumberFormat.E164)
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            viewModel.navigator.delegate.api.validatePhoneNumber(DataToSendPhoneNumber(number))
        } finally {
            System.setOut(out)
        }
        val code = Regex("code is (\\d{6})").find(log.toString())!!.groupValues[1]
        val cases = ResultCodeSwitchMap.`$SwitchMap$com$valsavel$mobileapp$application$data$networking$responses$ResultCodePhoneValidation`
        val wrong = viewModel.navigator.delegate.api.verifyPhoneCode(DataToVerifyCode(number, if (code == "000000") "111111" else "000000"))
        // a wrong code takes the branch that shows the message and leaves the attempts, not the one that expires the code
        assertEquals(0, cases[wrong.resultCode!!.ordinal])
        val right = viewModel.navigator.delegate.api.verifyPhoneCode(DataToVerifyCode(number, code))
        assertEquals(2, cases[right.resultCode!!.ordinal])
    }
}
