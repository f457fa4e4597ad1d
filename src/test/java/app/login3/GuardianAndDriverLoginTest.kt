/*
 * Drives the login screen's StudentStatusViewModel, taken from the running Koin graph, against a
 * BackendServer started before each test. Inputs are set on the view model's LiveData fields, and
 * one action is called. The test then checks what landed in the secured Notifier, the local
 * student table and the event LiveData. The driver path uses a password. The guardian path asks
 * for a link, and the result depends on whether the e-mail is known and whose it is. One test
 * reads the server's printed output to see that a confirmation mail was produced.
 */
package app.login3

import androidx.test.core.app.ApplicationProvider
import app.core.Notifier
import app.core.StorageKind
import app.dao.StudentDaoImpl
import app.data.api.ComponentE
import backend.BackendServer
import backend.startOnAppPort
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin
import com.valsavel.mobileapp.application.data.networking.models.DataToSignUp
import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseLogin
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The guardian (magic link) and driver (e-mail and password) logins through the app's StudentStatusViewModel from Koin, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GuardianAndDriverLoginTest {
    private lateinit var server: BackendServer
    /**
     * GlobalContext is read on every access, not cached, so it always reflects the Koin instance
     * current at that moment.
     */
    private val koin get() = GlobalContext.get()
    private val secured get() = koin.get<Notifier>(named(StorageKind.SECURED))
    private lateinit var viewModel: StudentStatusViewModel

    @Before
    fun start() {
        // The server must be up before the view model is created, because the view model's client
        // uses the app's configured address.
        server = startOnAppPort()
        viewModel = koin.get()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun driverWithTheRightPasswordReachesTheMainScreen() = runBlocking {
        // The address is in mixed case, and the test still expects a successful login, so the
        // e-mail must match regardless of case somewhere along this path.
        viewModel.emailLiveData.value = "Driver@Example.com"
        // busLiveData carries the password on this screen.
        viewModel.busLiveData.value = "Secret123"
        viewModel.login()
        assertNotNull(secured.getString("user_token", null))
        // The seed gives this driver two students, and login is expected to store both locally.
        assertEquals(2, koin.get<StudentDaoImpl>().getAllStudents().size)
        // A non-null daysEvents value is what moves the screen on, so the test uses it as the sign
        // of navigation.
        assertNotNull(viewModel.daysEvents.value!!.getContentIfNotHandled())
    }

    @Test
    fun driverWithAWrongPasswordSeesTheServersMessage() = runBlocking {
        viewModel.emailLiveData.value = "driver@example.com"
        viewModel.busLiveData.value = "wrong"
        viewModel.login()
        // The message comes from the server's response body and is passed through unchanged.
        assertEquals("Wrong e-mail or password", (viewModel.loginErrorEvent.value!!.getContentIfNotHandled() as ApiResponseLogin).message)
        assertNull(secured.getString("user_token", null))
        assertNull(viewModel.daysEvents.value)
    }

    @Test
    fun anEmptyEmailIsRefusedWithoutACall() = runBlocking {
        viewModel.emailLiveData.value = ""
        viewModel.busLiveData.value = "Secret123"
        // An empty e-mail must stop before any network call: only the toast appears, and neither
        // the error event nor the navigation event is set.
        viewModel.login()
        assertEquals(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.incomplete_fields),
            ShadowToast.getTextOfLatestToast())
        assertNull(viewModel.loginErrorEvent.value)
        assertNull(viewModel.daysEvents.value)
    }

    @Test
    fun magicLinkForAKnownAndAnUnknownEmail() = runBlocking {
        // studentsLiveData carries the e-mail for the link request. Each checkEmail call
        // overwrites messageLiveData, so each assertion reads only the latest answer.
        viewModel.studentsLiveData.value = "parent@example.com"
        viewModel.checkEmail()
        // Status code 0 means a known address, and code 1 means an unknown one.
        assertEquals(0, (viewModel.messageLiveData.value as ApiOperationResponse).statusCode)
        viewModel.studentsLiveData.value = "nobody@example.com"
        viewModel.checkEmail()
        assertEquals(1, (viewModel.messageLiveData.value as ApiOperationResponse).statusCode)
        // a driver's e-mail gets no link, so the page does not tell of one
        viewModel.studentsLiveData.value = "driver@example.com"
        viewModel.checkEmail()
        // A driver's address gets PASSWORD_REQUIRED with a non-zero code instead of a link.
        assertEquals("PASSWORD_REQUIRED", (viewModel.messageLiveData.value as ApiOperationResponse).messageCode)
        assertNotEquals(0, (viewModel.messageLiveData.value as ApiOperationResponse).statusCode)
    }

    @Test
    fun resendAfterSignUpMailsTheConfirmationAgainAndKeepsThePassword() = runBlocking {
        val api = koin.get<ComponentE>()
        // The account is created straight through the API, bypassing the sign-up screen.
        api.signUp(DataToSignUp("nia@example.com", "Nia", "New", "Secret123", "d"))
        // the login page's resend, as the sign-up leaves it with the new account's e-mail
        viewModel.statusLiveData.value = "nia@example.com"
        val mail = mailed { viewModel.sendEmail() }
        assertEquals(0, (viewModel.errorLiveData.value as ApiOperationResponse).statusCode)
        assertTrue(mail, mail.contains("nia@example.com: confirm your address"))
        // A later login with the original password still returns code 0, which shows the resend
        // left the password unchanged.
        assertEquals(0, api.login(DataToLogin("nia@example.com", "Secret123", "d")).statusCode)
    }

    /**
     * Because the function is inline, the block may also call suspend functions from the caller's
     * runBlocking. Anything printed by any thread during the block is captured as well.
     */
    private inline fun mailed(send: () -> Unit): String {
        val log = ByteArrayOutputStream()
        val out = System.out
        // Autoflush is on, so every line printed during the block is in the buffer by the time it
        // is read.
        System.setOut(PrintStream(log, true))
        try {
            send()
        } finally {
            // The real stdout is restored in finally, so a failing block cannot leave later output
            // captured.
            System.setOut(out)
        }
        return log.toString()
    }
}
