/*
 * Covers sign-up through ContainerLoginActivity's pager, SignUpViewModel's terms-and-conditions
 * check and password recovery through InputViewModel. start() runs BackendServer on the app's port
 * and sets ANDROID_ID to device-1. It also builds a separate Retrofit client with no auth
 * interceptor, whose account API feeds the view models. The UI test works through the app's own
 * screens and Koin objects. The recovery test captures standard output during the send to read the
 * temporary password, then proves with two logins that it has replaced the old one.
 */
package app.signup

import android.app.Application
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.databinding.LoginFragmentBinding
import app.login2.LoginFragment
import app.login3.GuardianOrDriverLoginFragment
import backend.startOnAppPort
import backend.waitUntil
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin
import com.valsavel.mobileapp.presentation.screens.containerlogin.ContainerLoginActivity
import com.valsavel.mobileapp.presentation.widgets.CustomInputView
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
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
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseSignUp
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Sign-up from the login screens, and its rules and the password recovery e-mail through their view models, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignUpAndRecoveryTest {
    private lateinit var server: BackendServer
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var account: EventDaoWrapper
    /**
     * Lazy, so NetworkClient is created only in tests that use it.
     */
    private val feedback by lazy { NetworkClient(context) }

    @Before
    fun start() {
        server = startOnAppPort()
        // Robolectric keeps this setting, so code that reads ANDROID_ID gets device-1, the same id
        // the UI test later passes to login.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .addConverterFactory(GsonConverterFactory.create()).build()
        account = EventDaoWrapper(WrapperE(retrofit.create(ComponentE::class.java)))
    }

    @After
    fun stop() = server.stop()

    /**
     * Builds a form with every field filled and matching passwords. The email has a leading space
     * and mixed case. isSubmitEnabled is set from termsAccepted, and false leads to the terms
     * toast.
     */
    private fun filledForm(termsAccepted: Boolean) = SignUpViewModel(account, feedback, DeviceInfo(context)).apply {
        email.value = " Nia@Example.com"
        firstName.value = "Nia"
        lastName.value = "New"
        password.value = "Secret123"
        confirmPassword.value = "Secret123"
        isSubmitEnabled.value = termsAccepted
    }

    /**
     * Assumes the EditText is the input's first child; any other layout fails the cast.
     */
    private fun type(input: CustomInputView, text: String) = (input.getChildAt(0) as EditText).setText(text)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun newAccountSignsUpFromTheLoginScreens() {
        val screen = Robolectric.buildActivity(ContainerLoginActivity::class.java, Intent(context, ContainerLoginActivity::class.java)).setup()
        // Pages 0, 1 and 2 are the login choice, the driver login page and the sign-up page, as
        // the casts below show.
        val pages = screen.get().viewPagerAdapter.fragments
        waitUntil { true }
        // Driver, then the driver page's sign-up link
        (pages[0] as LoginFragment).binding.firstOptionLayout.performClick()
        // Choosing the first option moves the pager to page 1.
        waitUntil { screen.get().binding.viewPager.currentItem == 1 }
        (pages[1] as GuardianOrDriverLoginFragment).binding.deleteButton.performClick()
        waitUntil { screen.get().binding.viewPager.currentItem == 2 }
        val form = (pages[2] as SignUpFragment).binding as LoginFragmentBinding
        type(form.emailInput, "nia@example.com")
        type(form.addressInput, "New")
        type(form.passwordInput, "Secret123")
        type(form.nameInput, "Secret123")
        form.checkBox.performClick()
        // The first submit leaves phoneInput empty and expects the incomplete_fields toast.
        form.submitButton.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(context.getString(R.string.incomplete_fields), ShadowToast.getTextOfLatestToast())

        type(form.phoneInput, "Nia")
        form.submitButton.performClick()
        val created = context.getString(R.string.login_fragment_check_your_email)
        // Success shows a dialog, and the wait ends once its view tree holds the check-your-email
        // text.
        waitUntil { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains(created) } == true }
        // Logs in through the app's Koin-built API to show the account now exists on the server.
        val login = runBlocking { GlobalContext.get().get<ComponentE>().login(DataToLogin("nia@example.com", "Secret123", "device-1")) }
        assertNotNull(login.token)
        // closing the dialog opens the login page for the new account; a password typed there stays when the app comes back
        ShadowDialog.getLatestDialog().dismiss()
        waitUntil { screen.get().binding.viewPager.currentItem == 1 }
        val loginPage = pages[1] as GuardianOrDriverLoginFragment
        type(loginPage.requireView().findViewById(R.id.inputDriverPassword), "Secret123")
        // A pause and resume checks that the typed password survives into busLiveData.
        screen.pause().resume()
        assertEquals("Secret123", loginPage.getViewModel().busLiveData.value)
        screen.pause().stop().destroy()
    }

    @Test
    fun signUpWithTermsUnchecked() = runBlocking {
        val viewModel = filledForm(termsAccepted = false)
        viewModel.signUp()
        // Refusing for the terms leaves signUpResultEvent unset, fires scrollEvent and shows the
        // terms toast.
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
        // Redirects System.out, and the finally block restores it even if the send throws, so
        // later tests do not write into the buffer.
        System.setOut(PrintStream(log, true))
        try {
            // The runBlocking scope is passed as the argument to the suspend lambda.
            SendEmailSuspendLambda(viewModel).invoke(this)
        } finally {
            System.setOut(out)
        }
        // Status code 0 marks a successful send.
        assertEquals(0, viewModel.resultLiveData.value!!.statusCode)
        // the mailed temporary password signs in in place of the old one
        val temporary = Regex("temporary password is (\\S+)").find(log.toString())!!.groupValues[1]
        // The temporary password logs in with status 0 while the old Secret123 gets 1, so recovery
        // replaced the password.
        assertEquals(0, account.delegate.api.login(DataToLogin("driver@example.com", temporary, "d")).statusCode)
        assertEquals(1, account.delegate.api.login(DataToLogin("driver@example.com", "Secret123", "d")).statusCode)
        viewModel.email.value = "nobody@example.com"
        SendEmailSuspendLambda(viewModel).invoke(this)
        // An unknown address gives status 1.
        assertEquals(1, viewModel.resultLiveData.value!!.statusCode)
    }
}
