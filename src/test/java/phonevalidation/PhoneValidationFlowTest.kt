/*
 * Drives MainActivity's phone-verification dialog from start to finish against a backend started
 * on the app's port. The test logs in through the Koin ComponentE, stores the token, opens the
 * main screen and follows the dialog's child fragments by polling whatever sits in its frame
 * container. The texted code reaches the test only through standard output. System.out is
 * therefore redirected while the number is submitted, and the six digits are pulled out with a
 * regex. Four wrong codes come first, then the right one. The test then checks that the dialog has
 * gone, the session phone is set and the unverified flag is cleared.
 */
package phonevalidation

import android.os.Looper
import androidx.fragment.app.Fragment
import app.core.Notifier
import app.core.StorageKind
import app.data.api.ComponentE
import app.phone.verification.PhoneNumberEntryFragment
import app.phonenumber.viewmodel.EnterCodeFragment
import app.databinding.PhoneNumberEnterCodeBinding
import backend.BackendServer
import backend.startOnAppPort
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin
import com.valsavel.mobileapp.presentation.screens.main.MainActivity
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import session.SessionData

/** The phone check as the main screen opens it for a driver without a verified phone: number, texted code, done. */
@RunWith(RobolectricTestRunner::class)
class PhoneValidationFlowTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, started
     * when the instance is constructed.
     */
    private val server: BackendServer = startOnAppPort()
    private var screen: ActivityController<MainActivity>? = null
    private val sms = ByteArrayOutputStream()
    /**
     * The original stream, kept so that the redirection can always be undone.
     */
    private val out = System.out

    @After
    fun stop() {
        // Restored first, so a failure while System.out was redirected does not hide later test
        // output.
        System.setOut(out)
        // The screen is destroyed before the server stops, so it does not keep calling a stopped
        // backend.
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    /** Runs the main looper until [found] gives a value. */
    private fun <T> awaitMain(found: () -> T?): T {
        // A 10 s deadline with a 20 ms sleep allows about 500 polls.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the first non-null value, so a caller can wait for a fragment and receive it
            // in the same step.
            found()?.let { return it }
            Thread.sleep(20)
        }
        // Only reached when found never produced a value, which fails the test.
        throw AssertionError("timed out")
    }

    /**
     * Null while the frame is empty or holds another step's fragment, so awaitMain keeps polling
     * until the dialog has advanced to type T.
     */
    private inline fun <reified T : Fragment> PhoneValidationDialog.step(): T? =
        childFragmentManager.findFragmentById(binding.frameContainer.id) as? T

    @Test
    fun numberThenTextedCodeVerifies() {
        val koin = GlobalContext.get()
        // login is a suspend call. The token is stored in the SECURED store before the activity is
        // built.
        runBlocking {
            koin.get<Notifier>(named(StorageKind.SECURED))
                .saveString("user_token", koin.get<ComponentE>().login(DataToLogin("driver@example.com", "Secret123", "d")).token)
        }
        // the driver of the seed has no verified phone, so the main screen opens the dialog
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { screen = it }.setup().get()
        // The dialog is found by its tag in the activity's fragment manager.
        val dialog = awaitMain { activity.supportFragmentManager.findFragmentByTag("ContainerPhoneValidationFragment") as PhoneValidationDialog? }
        // The secondary button on the first step leads to number entry.
        awaitMain { dialog.step<NextStepFragment>() }.binding.secondaryButton.performClick()

        val entry = awaitMain { dialog.step<PhoneNumberEntryFragment>() }
        entry.binding.inputField.setText("16502530000")
        // Redirected just before the click, so output printed while the code is sent lands in sms.
        // The true argument turns on auto-flush.
        System.setOut(PrintStream(sms, true))
        entry.binding.btnResend.performClick()
        // Waiting for the code step means sending has finished before System.out is restored.
        val codeStep = awaitMain { dialog.step<EnterCodeFragment>() }
        System.setOut(out)
        // The !! fails the test if no six-digit code was printed.
        val code = Regex("code is (\\d{6})").find(sms.toString())!!.groupValues[1]
        val form = codeStep.binding as PhoneNumberEnterCodeBinding
        // the code was sent: the step opens without an error
        assertEquals("", form.errorText.text.toString())

        val digits = listOf(form.codeDigit1, form.codeDigit2, form.codeDigit3, form.codeDigit4, form.codeDigit5, form.codeDigit6)
        // four wrong codes (the backend's codes have no leading 0) show the backend's word and leave the last attempt
        repeat(4) {
            // Cleared before each attempt, so the wait below sees the new message rather than the
            // previous one.
            form.errorText.text = ""
            digits.forEach { it.setText("0") }
            // Lets the fields' listeners react to the new digits before submitting.
            shadowOf(Looper.getMainLooper()).idle()
            form.submitButton.performClick()
            // ifEmpty turns blank text into null, so awaitMain waits until an error message is
            // actually shown.
            assertEquals("The code is not right", awaitMain { form.errorText.text.toString().ifEmpty { null } })
        }
        // After four refusals the button stays enabled, so one more attempt is possible.
        assertTrue(form.submitButton.isEnabled)

        // Puts one digit in each field: for code 123456, field 1 gets 1 and field 6 gets 6.
        digits.forEachIndexed { i, field -> field.setText(code.substring(i, i + 1)) }
        shadowOf(Looper.getMainLooper()).idle()
        form.submitButton.performClick()
        // Waits until the dialog has been removed, which happens only after the code is accepted.
        awaitMain { if (activity.supportFragmentManager.findFragmentByTag("ContainerPhoneValidationFragment") == null) true else null }
        assertEquals("+**********00", SessionData.accountPhone)
        // the right code on the last attempt does not expire it
        assertNotEquals(activity.getString(R.string.fragment_phone_number_validation_code_already_expired), form.errorText.text.toString())
        // The not-verified flag lives in the NORMAL store and must be gone once the phone is
        // verified.
        assertNull(koin.get<Notifier>(named(StorageKind.NORMAL)).preferences.getString("phone_number_not_verified", null))
    }
}
