/*
 * Drives the guardian's main screen and the sign-up form under Robolectric at a phone's size, and
 * checks each dialog or sheet that opens. Two tests sign in through the splash screen's login link
 * via mainScreen, optionally changing backend state first. They tap through the views and assert
 * both layout, through whole, and effect, which they read back from the backend through the
 * profile helpers. The field open holds the one activity controller that stop tears down before
 * stopping the server, and tap and settle advance the main looper a second after each click so
 * bindings and coroutines run.
 */
package app.words

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.crypto.CipherHelper
import app.dao.StudentDaoWrapper
import app.data.api.ComponentG
import app.databinding.LoginFragmentBinding
import app.pickup.ChangePickupFragment
import app.queuemode.EditScheduleQueueModeFragment
import app.queuemode.RemoveScheduleForTodayFragment
import app.signup.SignUpFragment
import app.pickup2.StudentsFragment
import app.student.manage.ManageStudentFragment
import backend.BackendServer
import backend.actAsPhone
import backend.startOnAppPort
import backend.waitUntil
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeScheduleQueueMode
import com.valsavel.mobileapp.domain.model.DayStatus
import com.valsavel.mobileapp.domain.model.GrantedDriver
import com.valsavel.mobileapp.domain.model.QueueModeType
import com.valsavel.mobileapp.domain.model.ScheduledDismissals
import com.valsavel.mobileapp.domain.model.Student
import com.valsavel.mobileapp.presentation.screens.containerlogin.ContainerLoginActivity
import com.valsavel.mobileapp.presentation.screens.main.MainActivity
import com.valsavel.mobileapp.presentation.screens.splash.SplashActivity
import dates.DateUtils2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The guardian's dialogs and sheets at a phone's size, with text measured as a phone measures it: each shows its
 * words and answers whole inside its window, and each answer does what it says.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class DialogsOnPhoneTest {
    /**
     * A getter, so the global container is looked up at each use, once the test has started the
     * app, rather than when the class is built.
     */
    private val koin get() = GlobalContext.get()
    /**
     * JUnit builds a new instance per test, so each test gets its own backend from the default
     * seed.
     */
    private val server: BackendServer = startOnAppPort()
    /**
     * The controller of the activity a test opened last; it stays null when none was opened, and
     * the ?. calls in stop then skip it.
     */
    private var open: ActivityController<*>? = null

    @After
    fun stop() {
        // a main screen left open keeps calling the backend from the next test's time
        open?.pause()?.stop()?.destroy()
        // Runs what the teardown posted while the backend is still up.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    /** The main screen as the guardian's login link opens it, [before] done at the backend once signed in. */
    private fun mainScreen(before: suspend () -> Unit = {}): MainActivity {
        actAsPhone(ApplicationProvider.getApplicationContext())
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("valsavel://login/guardian-1"))).setup()
        var next: Intent? = null
        // Steps the looper 100 ms at a time until the splash has started the next activity, and
        // keeps that intent to build the main screen from.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); next = shadowOf(splash.get()).nextStartedActivity; next != null }
        splash.pause().stop().destroy()
        // Runs after sign-in and before the main screen exists, so its backend changes are in the
        // first data the screen loads.
        runBlocking { before() }
        return Robolectric.buildActivity(MainActivity::class.java, next).also { open = it }.setup().get().also { settle() }
    }

    @Test
    fun aStudentsQrCodeTheDriversRevokeQuestionAndASchoolWithNoMapApp() {
        val screen = mainScreen()
        val students = screen.supportFragmentManager.fragments.filterIsInstance<StudentsFragment>().single()
        waitUntil { students.requireView().all().any { (it as? TextView)?.text == "Alex Parent" } }
        // with no app for a map link, a school's image says so
        shadowOf(screen.application).checkActivities(true)
        tap(students.requireView().all().first { it.id == R.id.schoolMap })
        assertEquals(screen.getString(R.string.student_share_fragment_maps_application_not_found), ShadowToast.getTextOfLatestToast())

        // Alex's row opens the manage sheet; "Show QR code" the QR dialog with its picture, whose back control closes it
        tap(students.requireView().all().first { (it as? TextView)?.text == "Alex Parent" }.parent as View)
        val sheet = students.childFragmentManager.findFragmentByTag("ManageStudentFragment") as ManageStudentFragment
        // The sheet's controls live in its dialog's window, so they are looked up from its decor
        // view.
        val page = sheet.requireDialog().window!!.decorView
        tap(page.findViewById(R.id.manageStudentScan))
        val qr = ShadowDialog.getLatestDialog()
        whole(qr)
        // the picture holds Alex's link as the scanner reads it
        val picture = (qr.findViewById<ImageView>(R.id.ivQr).drawable as BitmapDrawable).bitmap
        // Copies the bitmap row by row, with a stride of its width, into one ARGB array for the
        // reader.
        val pixels = IntArray(picture.width * picture.height).also { picture.getPixels(it, 0, picture.width, 0, 0, picture.width, picture.height) }
        // The decode throws when it finds no code in the picture, which fails the test.
        val link = Uri.parse(QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(picture.width, picture.height, pixels)))).text)
        assertEquals("link.studentpickup.example", link.host)
        // The query parameter is decrypted with the app's key and init vector, and the text after
        // its first 16 characters must be the student's id.
        assertEquals("student-1", String(CipherHelper(16).decrypt(link.getQueryParameter("s"), CipherHelper.getKey(), 2, CipherHelper.getInitVector())).substring(16))
        tap(qr.findViewById(R.id.containerBackToStudent))
        assertFalse(qr.isShowing)
        // "Share student link" offers the student's code to the phone's share apps
        shadowOf(screen.application).checkActivities(false)
        // Clears earlier starts so the next one read is the share chooser.
        shadowOf(screen).clearNextStartedActivities()
        tap(page.findViewById(R.id.manageStudentShare))
        // The chooser carries the actual share intent in EXTRA_INTENT.
        val shared = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(sheet.viewModel.encryptedStudentId, shared.getStringExtra(Intent.EXTRA_TEXT))

        // Dana's remove control asks first: Cancel keeps her, OK revokes her at the backend
        fun ask(): Dialog {
            // The row is looked up afresh on each call, because the list can rebind after a
            // dialog; its first view with a click listener is the remove control.
            val row = page.all().first { it.parent is RecyclerView && it.all().any { v -> (v as? TextView)?.text?.contains("Dana") == true } }
            tap(row.all().first { it.hasOnClickListeners() })
            return ShadowDialog.getLatestDialog().also { whole(it) }
        }
        val question = ask()
        tap(question.findViewById(R.id.btnCancel))
        assertFalse(question.isShowing)
        tap(ask().findViewById(R.id.btnAccept))
        waitUntil { drivers("student-1").none { it.id == "driver-1" } }
    }

    @Test
    fun theChangePickupTabsClashQuestionAndRemoveSheet() {
        // Takes the first two weekdays that are not today, so nothing changes today's schedule; on
        // a MONDAY, walk is TUESDAY and moved is WEDNESDAY.
        val (walk, moved) = weekdays.filter { it != DateUtils2.currentDay() }
        val screen = mainScreen {
            val api = koin.get<ComponentG>()
            api.changeScheduleQueueMode(DataToChangeScheduleQueueMode(QueueModeType.WALK, "student-1", listOf(walk)))
            api.changeScheduleQueueMode(DataToChangeScheduleQueueMode(QueueModeType.AFTERCARE, "student-1", listOf(moved)))
            api.changeScheduleQueueMode(DataToChangeScheduleQueueMode(QueueModeType.WALK, "student-2", listOf(walk)))
        }
        screen.selectTab(2, false)
        val tab = screen.supportFragmentManager.fragments.filterIsInstance<ChangePickupFragment>().single()
        // Climbs from the name's text view to the first ancestor holding a view with the id, so
        // the control found is in that row and not another one.
        fun control(name: String, id: Int) = generateSequence(tab.requireView().all().first { (it as? TextView)?.text == name }) { it.parent as? View }
            .first { it.all().any { v -> v.id == id } }.all().first { it.id == id }
        waitUntil { tab.requireView().all().any { (it as? TextView)?.text == "Billie Parent" } }

        // one of Alex's modes takes the other's day: the question's Cancel closes the sheet, "Yes, change it" moves the day
        fun clash(): Pair<EditScheduleQueueModeFragment, Dialog> {
            tap(control("Alex Parent", R.id.ivEdit))
            val sheet = tab.childFragmentManager.fragments.filterIsInstance<EditScheduleQueueModeFragment>().single()
            val days = sheet.binding.viewModel!!.dayStatuses.value as List<*>
            // The day that one of the two seeded days names but the edited mode has not selected,
            // i.e. the other mode's day; selecting it and saving raises the clash. With no such
            // day the index is -1 and the view-holder lookup below yields null.
            val other = days.filterIsInstance<DayStatus>().indexOfFirst { it.day in listOf(walk, moved) && it.selected != true }
            sheet.binding.driverList.findViewHolderForAdapterPosition(other)!!.itemView.performClick()
            tap(sheet.binding.saveButton)
            return sheet to ShadowDialog.getLatestDialog().also { whole(it) }
        }
        val (sheet, question) = clash()
        tap(question.findViewById(R.id.btnCancel))
        // Cancel must close the question and also remove the sheet.
        assertFalse(question.isShowing || sheet.isAdded)
        tap(clash().second.findViewById(R.id.btnChange))
        // Once the day moves, one mode holds both days in weekday order, e.g. [TUESDAY,
        // WEDNESDAY].
        waitUntil { listOf(walk, moved).sortedBy(weekdays::indexOf) in scheduled("student-1").values }

        // Billie's remove control opens the remove sheet: Cancel closes it, Remove takes Billie's walk off the schedule
        tap(control("Billie Parent", R.id.ivDelete))
        // Null once the sheet is dismissed, which the check after Cancel relies on.
        fun removal() = tab.childFragmentManager.findFragmentByTag("RemoveScheduleForTodayFragment") as RemoveScheduleForTodayFragment?
        whole(removal()!!.requireDialog())
        tap(removal()!!.requireView().findViewById(R.id.btnCancel))
        assertNull(removal())
        tap(control("Billie Parent", R.id.ivDelete))
        whole(removal()!!.requireDialog())
        tap(removal()!!.requireView().findViewById(R.id.btnRemove))
        // Passes whether the backend drops the walk entry or leaves it with no days.
        waitUntil { scheduled("student-2")[QueueModeType.WALK].isNullOrEmpty() }
    }

    @Test
    fun aNewAccountsMessage() {
        actAsPhone(ApplicationProvider.getApplicationContext())
        // Kept in open so stop destroys it.
        val login = Robolectric.buildActivity(ContainerLoginActivity::class.java).also { open = it }.setup().get()
        settle()
        tap(login.findViewById(R.id.optionDriver))
        tap(login.findViewById(R.id.btnSignUp))
        // The sign-up form is the pager's third page.
        val form = (login.viewPagerAdapter.fragments[2] as SignUpFragment).binding as LoginFragmentBinding
        mapOf(form.emailInput to "nia@example.com", form.phoneInput to "Nia", form.addressInput to "New", form.passwordInput to "Secret123",
            form.nameInput to "Secret123").forEach { (input, text) -> (input.getChildAt(0) as EditText).setText(text) }
        form.checkBox.performClick()
        form.submitButton.performClick()
        // "Your account was created…" once the backend answers (a loading dialog shows before it)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnAccept)?.isShown == true }
        val created = ShadowDialog.getLatestDialog()
        whole(created)
        tap(created.findViewById(R.id.btnAccept))
        assertFalse(created.isShowing)
    }

    /**
     * The order sorts the moved days above and decides which two are picked.
     */
    private val weekdays = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY")

    /**
     * Reads the profile through the app's own api, blocking; first throws if no student has the
     * id.
     */
    private fun profile(id: String) = runBlocking { koin.get<StudentDaoWrapper>().delegate.api.getProfile() }.value!!.students!!
        .filterIsInstance<Student>().first { it.id == id }

    private fun scheduled(id: String) =
        profile(id).scheduledDismissals.orEmpty().filterIsInstance<ScheduledDismissals>().associate { it.mode to it.days }

    private fun drivers(id: String) = profile(id).grantedDrivers.orEmpty().filterIsInstance<GrantedDriver>()

    /**
     * The window of [dialog] on the phone's screen, and each text and control it shows whole inside it (no parent cuts
     * it), with every line of each text inside its view.
     */
    private fun whole(dialog: Dialog) {
        // Reports each shown text or control an ancestor clips, or whose text lays out taller than
        // its height less padding. For example, a 48 px view with 12 px padding top and bottom
        // leaves 24 px, so a 40 px two-line layout fails. Comparing the list with an empty one
        // makes the failure message name each cut view.
        val decor = dialog.window!!.decorView
        val phone = decor.resources.displayMetrics
        assertTrue("window ${decor.width}x${decor.height}", decor.width <= phone.widthPixels && decor.height <= phone.heightPixels)
        val cut = decor.all().filter { it.isShown && (it is TextView || it.isClickable) }.filter {
            val seen = Rect()
            // A false result means the view is wholly clipped.
            !it.getGlobalVisibleRect(seen) || seen.width() != it.width || seen.height() != it.height ||
                it is TextView && it.layout.height > it.height - it.totalPaddingTop - it.totalPaddingBottom
        }
        assertEquals(emptyList<String>(), cut.map { "${it.javaClass.simpleName} '${(it as? TextView)?.text}' ${it.width}x${it.height} in ${decor.width}x${decor.height}" })
    }

    /**
     * Pre-order list of the view and everything under it.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun tap(view: View) {
        // A view with no size is not on screen, yet performClick would still fire, so the tap
        // asserts a size first.
        assertTrue("$view has no size", view.width > 0 && view.height > 0)
        view.performClick()
        settle()
    }

    /**
     * Runs everything the looper has due within the next second, including delayed posts.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
