package app.signup

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.dao.EventDaoWrapper
import app.data.api.ComponentE
import app.device.DeviceInfo
import app.email.presentation.InputViewModel
import app.email.presentation.SendEmailSuspendLambda
import app.holder.WrapperE
import app.network.NetworkClient
import backend.BackendServer
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseSignUp
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Sign-up and the password recovery e-mail through their view models, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpAndRecoveryTest {
    private lateinit var server: BackendServer
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var account: EventDaoWrapper
    private val feedback by lazy { NetworkClient(context) }

    @Before
    fun start() {
        server = BackendServer.start(0, BackendServer.DEFAULT_SEED)
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .addConverterFactory(GsonConverterFactory.create()).build()
        account = EventDaoWrapper(WrapperE(retrofit.create(ComponentE::class.java)))
    }

    @After
    fun stop() = server.stop()

    private fun filledForm(termsAccepted: Boolean) = SignUpViewModel(account, feedback, DeviceInfo(context)).apply {
        email.value = " Nia@Example.com"
        firstName.value = "Nia"
        lastName.value = "New"
        password.value = "Secret123"
        confirmPassword.value = "Secret123"
        isSubmitEnabled.value = termsAccepted
    }

    @Test
    fun signUpWithAllFields() = runBlocking {
        val viewModel = filledForm(termsAccepted = true)
        viewModel.signUp()
        val response = viewModel.signUpResultEvent.value!!.getContentIfNotHandled() as ApiResponseSignUp
        assertEquals(0, response.statusCode)
        assertNotNull(response.userId)
        assertEquals("nia@example.com", response.email)
    }

    @Test
    fun signUpWithTermsUnchecked() = runBlocking {
        val viewModel = filledForm(termsAccepted = false)
        viewModel.signUp()
        assertNull(viewModel.signUpResultEvent.value)
        assertNotNull(viewModel.scrollEvent.value)
        assertEquals(context.getString(R.string.sign_up_fragment_not_accepted_term_and_condition), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun passwordRecoveryEmail() = runBlocking {
        val viewModel = InputViewModel(account, feedback)
        viewModel.email.value = "driver@example.com"
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            SendEmailSuspendLambda(viewModel).invoke(this)
        } finally {
            System.setOut(out)
        }
        assertEquals(0, viewModel.resultLiveData.value!!.statusCode)
        // the mailed temporary password signs in in place of the old one
        val temporary = Regex("temporary password is (\\S+)").find(log.toString())!!.groupValues[1]
        assertEquals(0, account.delegate.api.login(DataToLogin("driver@example.com", temporary, "d")).statusCode)
        assertEquals(1, account.delegate.api.login(DataToLogin("driver@example.com", "Secret123", "d")).statusCode)
        viewModel.email.value = "nobody@example.com"
        SendEmailSuspendLambda(viewModel).invoke(this)
        assertEquals(1, viewModel.resultLiveData.value!!.statusCode)
    }
}
