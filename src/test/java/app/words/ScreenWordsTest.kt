package app.words

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.core.Notifier
import app.core.StorageKind
import app.data.api.ComponentB
import app.data.api.ComponentD
import app.data.api.ComponentE
import app.pickup2.StudentsFragment
import backend.BackendServer
import backend.actAsPhone
import backend.startOnAppPort
import backend.waitUntil
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToEarlyRelease
import com.valsavel.mobileapp.application.data.networking.models.DataToEnterOrExitGeoFence
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin
import com.valsavel.mobileapp.presentation.screens.containerlogin.ContainerLoginActivity
import com.valsavel.mobileapp.presentation.screens.editprofile.EditProfileActivity
import com.valsavel.mobileapp.presentation.screens.general.QrCodeScannerActivity
import com.valsavel.mobileapp.presentation.screens.main.MainActivity
import com.valsavel.mobileapp.presentation.screens.notifications.NotificationsActivity
import com.valsavel.mobileapp.presentation.screens.recoverpassword.RecoverPasswordActivity
import com.valsavel.mobileapp.presentation.screens.termsandconditions.TermsAndConditionsActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import com.google.gson.JsonParser
import java.io.File
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Every screen shows its words: a driver goes from the login choice to the main screen as the app takes them, and
 * each button, title, option and field shown on the way has a text or a hint.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenWordsTest {
    // the driver's Alex due every day: the Home tab lists the students (not the no-students line) whatever the day
    private val server: BackendServer = startOnAppPort(File.createTempFile("seed", ".json").apply {
        val seed = JsonParser.parseString(File(BackendServer.DEFAULT_SEED).readText()).asJsonObject
        seed.getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("studentDays").add("student-1",
            JsonParser.parseString("[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\",\"THURSDAY\",\"FRIDAY\",\"SATURDAY\",\"SUNDAY\"]"))
        writeText(seed.toString()); deleteOnExit() }.path)
    private var main: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        // a main screen left open keeps calling the backend from the next test's time
        main?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    @Test
    fun aDriverFindsWordsFromTheLoginChoiceToTheMainScreensTabs() {
        actAsPhone(ApplicationProvider.getApplicationContext<Context>())
        val login = Robolectric.buildActivity(ContainerLoginActivity::class.java).setup().get()
        settle()
        apart(login.window.decorView)

        // the guardian's option opens the guardian's login, its back link the choice again
        tap(login.findViewById(R.id.optionGuardian))
        assertTrue(login.findViewById<View>(R.id.containerGuardian).isShown)
        assertFalse(login.findViewById<View>(R.id.containerDriver).isShown)
        apart(login.window.decorView)
        tap(login.findViewById(R.id.containerBack))
        assertEquals(0, login.binding.viewPager.currentItem)

        tap(login.findViewById(R.id.optionDriver))
        assertTrue(login.findViewById<View>(R.id.containerDriver).isShown)
        assertFalse(login.findViewById<View>(R.id.containerGuardian).isShown)
        apart(login.window.decorView)

        // sign-up, and back from it to the guardian's login, then to the choice and the driver's login again
        tap(login.findViewById(R.id.btnSignUp))
        assertEquals(2, login.binding.viewPager.currentItem)
        apart(login.window.decorView)
        tap(login.findViewById(R.id.containerSignUpBack))
        assertTrue(login.findViewById<View>(R.id.containerGuardian).isShown)
        tap(login.findViewById(R.id.containerBack))
        tap(login.findViewById(R.id.optionDriver))
        typeInto(login.findViewById(R.id.inputDriverEmail), "driver@example.com")
        typeInto(login.findViewById(R.id.inputDriverPassword), "Secret123")
        login.findViewById<View>(R.id.btnDriverLogIn).performClick()
        var next: android.content.Intent? = null
        waitUntil { shadowOf(login).nextStartedActivity?.also { next = it } != null }

        // an early release the driver made before: the Change pickup tab lists it, and no "no pickup changes" line
        runBlocking { GlobalContext.get().get<ComponentD>().createEarlyRelease(DataToEarlyRelease("14:05", "Dentist", arrayListOf("student-1"))) }

        // the main screen opens on the Students tab; then the Account tab and the Change pickup tab
        val screen = Robolectric.buildActivity(MainActivity::class.java, next).also { main = it }.setup().get()
        settle()
        assertEquals(emptyList<String>(), wordless(shownTab(screen)) + wordless(screen.binding.tabLayout))
        // as a phone draws it nothing lies over anything; a pull reloads the students, a tap on the scanner's word opens it
        assertEquals(emptyList<String>(), overlapping(screen.window.decorView))
        // the header's bell has its word, and the unread count is drawn over its badge
        val bell = shownTab(screen).findViewById<ViewGroup>(R.id.customViewNotificationCount).getChildAt(0) as ViewGroup
        assertEquals(listOf("Notifications", "1"), texts(bell))
        assertTrue(bell.indexOfChild(bell.findViewById(R.id.tvCount)) > bell.indexOfChild(bell.findViewById(R.id.ivBadge)))
        val students = screen.supportFragmentManager.fragments.filterIsInstance<StudentsFragment>().single()
        val listed = students.viewModel.schoolsView.value
        pull(screen, students.requireView().findViewById(R.id.swipeRefresh))
        assertNotSame(listed, students.viewModel.schoolsView.value)
        shadowOf(screen.application).grantPermissions(Manifest.permission.CAMERA)
        finger(screen, students.requireView().findViewById(R.id.tvScanStudent))
        assertNotNull(shadowOf(screen).nextStartedActivityForResult)
        val tabs = screen.binding.tabLayout
        // the app's notifications are off: the Account tab's item that says so takes the tap
        shadowOf(screen.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        screen.selectTab(tabs.tabCount - 1, false)
        settle()
        apart(shownTab(screen))
        tap(generateSequence(shownTab(screen).findViewById<View>(R.id.tvNotificationPermissionDisabled)) { it.parent as? View }.first { it.hasOnClickListeners() })
        // the Bus tab
        screen.selectTab((0 until tabs.tabCount).first { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.text).text == "Bus" }, false)
        settle()
        apart(shownTab(screen))
        // its "add a bus" sheet: the student's row shows the initials and the name beside them
        val bus = screen.supportFragmentManager.fragments.filterIsInstance<app.buses.BusRosteringFragment>().single()
        tap((bus.binding as app.databinding.BusRosteringBinding).addBus)
        val busSheet = bus.childFragmentManager.findFragmentByTag("AddOrEditBusRosteringFragment") as app.bus.AddOrEditBusRosteringFragment
        val rows = busSheet.binding.thirdList
        waitUntil { texts(rows).containsAll(listOf("AP", "Alex Parent")) }
        apart(rows)
        busSheet.dismiss()
        screen.selectTab((0 until tabs.tabCount).first { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.text).text == "Change pickup" }, false)
        settle()
        val changes = shownTab(screen)
        waitUntil { changes.findViewById<RecyclerView>(R.id.rvEarlyRelease).adapter!!.itemCount > 0 }
        assertEquals(emptyList<String>(), overlapping(changes))
        // its "add a pickup change" sheet
        val pickup = screen.supportFragmentManager.fragments.filterIsInstance<app.pickup.ChangePickupFragment>().single()
        tap(pickup.binding.cancelButton)
        val sheet = pickup.childFragmentManager.fragments.single() as androidx.fragment.app.DialogFragment
        apart(sheet.requireView())
        sheet.dismiss()
        settle()
        assertFalse(changes.findViewById<View>(R.id.tvDescription).isShown)

        // the Home tab: nothing over anything, and a pull shows a student queued at the backend since it loaded
        screen.selectTab(0, false)
        settle()
        assertEquals(emptyList<String>(), overlapping(screen.window.decorView))
        runBlocking { GlobalContext.get().get<ComponentB>().enterGeofence(DataToEnterOrExitGeoFence(false, null, "school-1", listOf("student-2"), null)) }
        pull(screen, shownTab(screen).findViewById(R.id.swipeRefresh))
        waitUntil { texts(shownTab(screen)).any { it.contains("Queued by Dana Driver") } }
    }

    /** A finger on [view] through the window: down at its centre and up, or for a pull down from its top a long way. */
    private fun finger(screen: MainActivity, view: View, pull: Boolean = false) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + if (pull) 10f else view.height / 2f
        val by = if (pull) view.height * 0.8f else 0f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to by / 8, MotionEvent.ACTION_MOVE to by, MotionEvent.ACTION_UP to by)
            .forEach { (action, dy) -> screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y + dy, 0)) }
        settle()
    }

    /** A finger's pull down [refresh]: it starts refreshing, then calls its listener as its circle's animation ends (Robolectric never ends it). */
    private fun pull(screen: MainActivity, refresh: SwipeRefreshLayout) {
        finger(screen, refresh, pull = true)
        assertTrue(refresh.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
    }

    private fun texts(view: View): List<String> = if (!view.isShown) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The driver's other screens (recovery, terms, the phone check's pages, notifications, edit profile, scanner): each word shown once, apart. */
    @Test
    fun aDriverReadsTheOtherScreensWordsApart() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        actAsPhone(context)
        fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(context, type)) =
            Robolectric.buildActivity(type, intent).setup().get().also { settle(); apart(it.window.decorView) }
        open(RecoverPasswordActivity::class.java)
        open(TermsAndConditionsActivity::class.java)
        runBlocking {
            val koin = GlobalContext.get()
            koin.get<Notifier>(named(StorageKind.SECURED))
                .saveString("user_token", koin.get<ComponentE>().login(DataToLogin("driver@example.com", "Secret123", "d")).token)
        }

        // the driver has no verified phone: the main screen opens the phone check, whose pages show in one dialog
        val screen = Robolectric.buildActivity(MainActivity::class.java).also { main = it }.setup().get()
        var check: DialogFragment? = null
        waitUntil { (screen.supportFragmentManager.findFragmentByTag("ContainerPhoneValidationFragment") as DialogFragment?)?.also { check = it } != null }
        settle()
        val page = check!!.requireDialog().window!!.decorView
        apart(page)
        tap(page.findViewById(R.id.btnInformationVerify))
        apart(page)
        // with no SIM region to prefill, the number field opens empty and shows its hint
        assertEquals("", page.findViewById<EditText>(R.id.etPhoneNumber).text.toString())
        page.findViewById<EditText>(R.id.etPhoneNumber).setText("16502530000")
        tap(page.findViewById(R.id.btnPhoneNumberSend))
        waitUntil { page.findViewById<View>(R.id.btnCodeVerify)?.isShown == true }
        apart(page)

        // "Back" takes the tap that closes the notifications
        val notifications = open(NotificationsActivity::class.java)
        waitUntil { notifications.findViewById<RecyclerView>(R.id.rvNotifications).adapter!!.itemCount > 0 }
        settle()
        apart(notifications.window.decorView)
        assertEquals("Notifications", texts(notifications.findViewById(R.id.customHeaderView)).first())
        tap(notifications.findViewById<View>(R.id.tvBack).parent as View)
        assertTrue(notifications.isFinishing)

        // changing the password shows the password's fields alone (the driver's phone field has neither text nor hint)
        open(EditProfileActivity::class.java)
        open(EditProfileActivity::class.java, Intent(context, EditProfileActivity::class.java).putExtra("change_password", true))
        open(QrCodeScannerActivity::class.java)
    }

    /** The page of the selected tab (the pager keeps the pages beside it laid out too). */
    private fun shownTab(screen: MainActivity): View =
        screen.supportFragmentManager.findFragmentByTag("f" + screen.binding.viewPager.currentItem)!!.requireView()

    /** The shown tab's header, whose own views the Home and Students checks read. */
    /** Each word shown and none drawn over another. */
    private fun apart(root: View) = assertEquals(emptyList<String>(), wordless(root) + overlapping(root))

    /** Each shown text view (buttons, fields and check boxes are text views too) with neither text nor hint. */
    private fun wordless(root: View): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNullOrBlank() && view.hint.isNullOrBlank()) {
                found += describe(view)
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
        return found
    }

    /** Each two shown texts or controls that a phone draws one over the other (a container and what it holds aside). */
    private fun overlapping(root: View): List<String> {
        val shown = mutableListOf<Pair<View, Rect>>()
        fun walk(view: View) {
            if (!view.isShown) return
            val rect = Rect()
            if ((view is TextView || view.isClickable) && view.getGlobalVisibleRect(rect)) shown += view to rect
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
        fun holds(outer: View, inner: View) = generateSequence(inner.parent) { it.parent }.any { it === outer }
        return shown.indices.flatMap { i -> (i + 1 until shown.size).map { shown[i] to shown[it] } }
            .filter { (a, b) -> Rect.intersects(a.second, b.second) && !holds(a.first, b.first) && !holds(b.first, a.first) }
            .map { (a, b) -> "${describe(a.first)} '${(a.first as? TextView)?.text}' over ${describe(b.first)} '${(b.first as? TextView)?.text}'" }
    }

    private fun describe(view: View): String {
        // the nearest view with a layout id (tabs and pages get generated ids, which name nothing)
        val name = generateSequence(view) { it.parent as? View }
            .firstNotNullOfOrNull { if (it.id ushr 24 == 0x7f) it.resources.getResourceEntryName(it.id) else null } ?: "?"
        return "${view.javaClass.simpleName} in $name"
    }

    private fun tap(view: View) {
        assertTrue("${describe(view)} has no size", view.width > 0 && view.height > 0)
        view.performClick()
        settle()
    }

    private fun typeInto(input: ViewGroup, text: String) = (input.getChildAt(0) as EditText).setText(text)

    /** Lets the pager's page change and the bindings' rebinds run. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
