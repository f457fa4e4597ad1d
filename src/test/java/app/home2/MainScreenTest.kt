/*
 * Runs MainActivity against a local backend after signing a driver in through the login API and
 * saving the returned token in the secured store. Tests seed students into the app's Room
 * database, build the activity, and read tab titles, header counts, the bus list or the profile
 * form from the live view tree. Because data arrives from the backend asynchronously, they read
 * through waitUntil or an explicit polling loop. The shared screen field lets the @After step
 * destroy the activity before the server stops.
 */
package app.home2

import app.profile.SettingsFragment
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.core.Notifier
import app.core.StorageKind
import app.buses.BusRosteringFragment
import app.pickup2.StudentsFragment
import app.dao.StudentDaoWrapper
import app.data.api.ComponentA
import app.data.api.ComponentE
import com.valsavel.mobileapp.application.data.networking.models.DataToAddStudentBus
import com.valsavel.mobileapp.application.data.networking.models.StudentBus
import com.valsavel.mobileapp.domain.model.NotificationBusRosteringType
import backend.BackendServer
import backend.actAsPhone
import backend.startOnAppPort
import backend.waitUntil
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.local.db.ValsaVelDataBase
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponsePermission
import com.valsavel.mobileapp.domain.model.Student
import com.valsavel.mobileapp.presentation.screens.editprofile.EditProfileActivity
import com.valsavel.mobileapp.presentation.screens.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import session.SessionData

/** The main screen as the splash opens it for a signed-in driver: its tabs follow the permissions of the students stored on the phone. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var server: BackendServer
    private var screen: ActivityController<MainActivity>? = null

    @Before
    fun signIn() {
        server = startOnAppPort()
        val koin = GlobalContext.get()
        runBlocking {
            // The login call goes to the server started just above, so the order inside signIn
            // matters.
            koin.get<Notifier>(named(StorageKind.SECURED))
                .saveString("user_token", koin.get<ComponentE>().login(DataToLogin("driver@example.com", "Secret123", "d")).token)
        }
    }

    @After
    fun stop() {
        // a screen left open keeps calling the backend from the next test's time
        screen?.pause()?.stop()?.destroy()
        // Idling after destroy runs callbacks the teardown posted before the server they might
        // call is stopped.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    private fun tabsFor(permission: ApiResponsePermission): List<String> {
        // The database comes from Koin, so it is the same instance the activity reads.
        val db = GlobalContext.get().get<ValsaVelDataBase>()
        // A single AUTHORIZED student, so the tab set follows this one permission alone.
        db.studentDao().studentRefresher.insert(listOf(Student("st1", "Ana", null, "sc1", null, null, null, "AUTHORIZED", null, "", true, null,
            false, permission, null, null, false, null, null, null, null, false, listOf("MONDAY"), "1", null, null)))
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { screen = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = activity.binding.tabLayout
        // the first build opens the Students tab
        assertEquals(1, tabs.selectedTabPosition)
        // Titles come from R.id.text inside each tab's custom view, so a tab without a custom view
        // would throw here.
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.text).text.toString() }
    }

    /**
     * With every flag false only the three fixed tabs appear.
     */
    @Test
    fun driverWithoutEarlyRelease() =
        assertEquals(listOf("Home", "Students", "Account"), tabsFor(ApiResponsePermission(false, false, false, false, false)))

    /**
     * The first and third flags add Change pickup and Bus, in that order, between Students and
     * Account.
     */
    @Test
    fun driverWithEarlyReleaseAndBusRostering() =
        assertEquals(listOf("Home", "Students", "Change pickup", "Bus", "Account"), tabsFor(ApiResponsePermission(true, false, true, false, false)))

    @Test
    fun theTabHeadersShowTheUnreadCount() {
        val koin = GlobalContext.get()
        backend.actAsPhone(koin.get())
        // the driver's students as the profile gives them: every tab is shown
        koin.get<ValsaVelDataBase>().studentDao().studentRefresher.insert(
            runBlocking { koin.get<StudentDaoWrapper>().delegate.api.getProfile() }.value!!.students!!.filterIsInstance<Student>())
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { screen = it }.setup().get()
        // the seed holds one unread notification for the driver: every tab's header shows it, the Account tab's
        // badge shown before the count came
        val pages = listOf(app.home.HomeFragment::class.java, StudentsFragment::class.java, app.pickup.ChangePickupFragment::class.java,
            BusRosteringFragment::class.java, SettingsFragment::class.java)
        // Selects each tab in turn and polls until its fragment's view exists and one of its
        // CustomHeaderViews contains the count text; a page not yet created keeps the wait
        // polling.
        fun everyHeaderShows(count: String) = pages.forEachIndexed { index, page ->
            activity.selectTab(index, false)
            backend.waitUntil {
                val tab = activity.supportFragmentManager.fragments.filterIsInstance(page).firstOrNull()?.view
                tab != null && headers(tab).any { texts(it).contains(count) }
            }
        }
        everyHeaderShows("1")
        // a push raises it on every header
        Robolectric.buildService(com.valsavel.mobileapp.application.firebase.MyFirebaseMessagingService::class.java,
            android.content.Intent().setAction(com.google.firebase.messaging.FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("gcm.n.title", "Bus change")).create().startCommand(0, 1)
        // The same walk revisits every page, so each header must now show the new count.
        everyHeaderShows("2")
    }

    /**
     * Stops at a CustomHeaderView without descending into it, so a header is listed once even if
     * it contains other views.
     */
    private fun headers(view: android.view.View): List<android.view.View> = when (view) {
        is com.valsavel.mobileapp.presentation.widgets.CustomHeaderView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { headers(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Visibility is not checked, so text in hidden views also counts.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theBusTabListsTheStudentsOnABus() {
        val koin = GlobalContext.get()
        val manager = koin.get<android.content.Context>().getSystemService(ConnectivityManager::class.java)
        // online: a tab change offline empties the stored students (StudentStatusClearer)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val students = runBlocking { koin.get<StudentDaoWrapper>().delegate.api.getProfile() }.value!!.students!!
        koin.get<ValsaVelDataBase>().studentDao().studentRefresher.insert(students.filterIsInstance<Student>())
        // Puts student-2 on bus-1 for MONDAY at the backend before the screen opens, so the tab's
        // first load can see it.
        runBlocking { koin.get<ComponentA>().addStudents(DataToAddStudentBus(arrayListOf(StudentBus("bus-1", listOf("MONDAY"), NotificationBusRosteringType.NONE, "student-2")))) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { screen = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Index 3 is the Bus tab, since the stored students give this driver the full five-tab
        // order.
        activity.selectTab(3, false)
        // Polls for up to 10 s: each pass idles the looper, sleeps 20 ms so background work can
        // advance, lays the tab out again and re-reads its texts.
        val end = System.currentTimeMillis() + 10_000
        var shown = emptyList<String>()
        while (!shown.contains("Billie Parent") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            val tab = activity.supportFragmentManager.fragments.filterIsInstance<BusRosteringFragment>().single().requireView()
            tab.measure(1080, 1920)
            tab.layout(0, 0, 1080, 1920)
            shown = texts(tab)
        }
        // Alex, on no bus, is not listed
        assertTrue(shown.containsAll(listOf("Bus 1", "Students on a bus are listed here with their buses and days.")) && !shown.contains("Alex Parent"))
    }

    @Test
    fun editProfileSavesTheNameAndSaysSo() {
        val koin = GlobalContext.get()
        actAsPhone(koin.get())
        // the main screen loads the driver into the session; the Account tab's Edit profile reads it from there
        Robolectric.buildActivity(MainActivity::class.java).also { screen = it }.setup()
        // Blocks until the session holds the account before the edit screen is built.
        waitUntil { SessionData.accountId == "driver-1" }
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java).setup()
        val form = edit.get().binding
        (form.thirdInput.getChildAt(0) as EditText).setText("Lee")
        shadowOf(Looper.getMainLooper()).idle()
        form.confirmButton.performClick()
        // Waiting for any toast first means a wrong message fails on the text check rather than on
        // a timeout.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Your profile was saved", ShadowToast.getTextOfLatestToast())
        assertEquals("Lee", runBlocking { koin.get<StudentDaoWrapper>().delegate.api.getDriver() }.lastName)
        // This controller is not kept in screen, so it is torn down here rather than in stop().
        edit.pause().stop().destroy()
    }
}
