package app.home

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import analytics.FeatureFlags
import app.core.Notifier
import app.core.StorageKind
import app.dao.CarInformationQuery
import org.koin.core.qualifier.named
import app.dao.StudentDaoWrapper
import app.data.api.ComponentB
import app.release.school.ManualReleaseFragment
import backend.BackendServer
import backend.actAsPhone
import backend.startOnAppPort
import backend.waitUntil
import com.valsavel.mobileapp.application.LocationService
import com.valsavel.mobileapp.application.data.networking.models.DataToEnterOrExitGeoFence
import com.valsavel.mobileapp.domain.model.CarColorType
import com.valsavel.mobileapp.domain.model.Student
import com.valsavel.mobileapp.domain.model.StudentStatusHistory
import com.valsavel.mobileapp.presentation.screens.main.MainActivity
import com.valsavel.mobileapp.presentation.screens.splash.SplashActivity
import app.pickup2.StudentsFragment
import dates.DateUtils2
import geofence.SchoolGeofenceController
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
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration

/**
 * The Home tab as a guardian reaches it from the app's start by login link: the students and their statuses, the car
 * colour picker, the leave and release buttons, each through the screen and the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeStatusTest {
    private var server: BackendServer = startOnAppPort()
    private val koin get() = GlobalContext.get()
    private var screen: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        FeatureFlags.enabled = false
        // a screen left open keeps calling the backend from the next test's time
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    private fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(activity: MainActivity): List<String> {
        val root = activity.window.decorView
        // a phone's exact size: the students list fills its refresh layout, which an unspecified height leaves at none
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return texts(root)
    }

    /** The splash with the guardian's login link, then the main screen it opens, on the Home tab. */
    private fun openHome(): HomeFragment {
        actAsPhone(ApplicationProvider.getApplicationContext())
        val splashScreen = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("valsavel://login/guardian-1"))).setup()
        var next: Intent? = null
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); next = shadowOf(splashScreen.get()).nextStartedActivity; next != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).also { screen = it }.setup().get()
        // the splash finished when it opened the main screen
        splashScreen.pause().stop().destroy()
        main.selectTab(0, false)
        waitUntil { shown(main).contains("Alex Parent") }
        return main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    /** The stand-in again: the guardian's [students] due every day, Maple without its alternate dismissal, and [edit]. */
    private fun everyDayAtMaple(vararg students: String, edit: (com.google.gson.JsonObject) -> Unit = {}) {
        val seed = JsonParser.parseString(File(BackendServer.DEFAULT_SEED).readText()).asJsonObject
        val week = JsonParser.parseString("[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\",\"THURSDAY\",\"FRIDAY\",\"SATURDAY\",\"SUNDAY\"]")
        seed.getAsJsonArray("users")[1].asJsonObject.getAsJsonObject("studentDays").apply { students.forEach { add(it, week) } }
        seed.getAsJsonArray("schools")[0].asJsonObject.add("alternateDismissal", com.google.gson.JsonArray())
        edit(seed)
        server.stop()
        server = startOnAppPort(File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }.path)
    }

    /**
     * The guardian's students at school every day (else no school is checked) and Maple without its alternate
     * dismissal, the Home tab, and the location service that the first check asks for, started as a phone starts it.
     */
    private fun openHomeWithTheService(): LocationManager {
        everyDayAtMaple("student-1", "student-3")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        openHome()
        val manager = app.getSystemService(LocationManager::class.java)
        moveTo(manager, 37.40, -122.0)
        Robolectric.buildService(LocationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        return manager
    }

    /** The phone's location moves; the release popup waits 3 s for the location and 3 s before it asks, the backend answers. */
    private fun moveTo(manager: LocationManager, lat: Double, lng: Double) {
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() })
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    private fun queued(id: String) = onServer(id).events!!.count { (it as StudentStatusHistory).status == "QUEUED" }

    private fun onServer(id: String) = runBlocking { koin.get<StudentDaoWrapper>().delegate.api.getProfile() }.value!!.students!!
        .filterIsInstance<Student>().first { it.id == id }

    /** The Home tab's own texts, laid out at a phone's size. */
    private fun homeShown(home: HomeFragment): List<String> = shown(home.requireActivity() as MainActivity).let { texts(home.requireView()) }

    @Test
    fun homeListsTheStudentsAndAPullShowsAStatusChangedAtTheBackend() {
        // Alex and Billie due every day at Maple, which has no alternate dismissal (so neither student has one)
        everyDayAtMaple("student-1", "student-2") { seed -> (0..1).forEach { seed.getAsJsonArray("students")[it].asJsonObject.remove("alternateId") } }
        val home = openHome()
        waitUntil { homeShown(home).containsAll(listOf("Maple Elementary", "Alex Parent", "Billie Parent")) }

        // both are queued at the school (another guardian's phone); the user pulls the list down: each row reads a time
        runBlocking { koin.get<ComponentB>().enterGeofence(DataToEnterOrExitGeoFence(false, null, "school-1", listOf("student-1", "student-2"), null)) }
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(home.binding.mRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { homeShown(home).count { Regex("\u25cf Queued by Pat Parent at \\d{1,2}:\\d{2}\\D{0,4}").matches(it) } == 2 }
    }

    @Test
    fun withNoStudentDueTodayHomeShowsTheNoStudentsLineAndNoCard() {
        val home = openHome()
        val title = home.getString(com.valsavel.mobileapp.R.string.home_fragment_not_student_title)
        waitUntil { homeShown(home).any { it.startsWith(title) } }
        assertFalse(homeShown(home).contains("Alex Parent"))
    }

    @Test
    fun afterTheDailyClearTheStudentsAreListedAgainOnBothTabs() {
        val main = openHome().requireActivity() as MainActivity
        // the app in the background while the clock passes midnight: the last day it saved is yesterday
        screen!!.pause().saveInstanceState(Bundle()).stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val preferences = koin.get<Notifier>(named(StorageKind.NORMAL))
        preferences.putLong("last_date_saved", System.currentTimeMillis() - 86_400_000L)
        // back in the foreground the clear runs; the profile loaded again saves today
        screen!!.restart().resume()
        waitUntil { DateUtils2.isToday(preferences.preferences.getLong("last_date_saved", -1L)) && shown(main).contains("Alex Parent") }
        main.binding.tabLayout.getTabAt(1)!!.select()
        val students = main.supportFragmentManager.fragments.filterIsInstance<StudentsFragment>().single()
        waitUntil { texts(students.requireView()).contains("Alex Parent") }
    }

    @Test
    fun theMainScreenAndTheLocationServiceSendOneEnterAtEachSchoolAndILeaveSendsTheExit() {
        val manager = openHomeWithTheService()
        moveTo(manager, 37.4221, -122.0841) // Maple's gate
        moveTo(manager, 37.4299, -122.0905) // Oak's gate, outside its pickup area
        moveTo(manager, 37.4302, -122.0900) // Oak's pickup area
        assertEquals(1, queued("student-1"))
        assertEquals(1, queued("student-3"))
        // each release popup closed on its answer
        assertNull(screen!!.get().supportFragmentManager.findFragmentByTag("ReleaseStudentManuallyFragment"))
        // "I'm leaving" takes Casey out of Oak's pickup line
        screen!!.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding.mLeaveButton.performClick()
        waitUntil { onServer("student-3").studentStatus == "" }
    }

    @Test
    fun inTheBackgroundOrWithTheMainScreenClosedAnArrivalIsEnteredWithoutThePopup() {
        val manager = openHomeWithTheService()
        screen!!.pause().saveInstanceState(Bundle()).stop()
        moveTo(manager, 37.4221, -122.0841) // Maple's gate: only the service checks
        assertEquals(1, queued("student-1"))
        assertNull(screen!!.get().supportFragmentManager.findFragmentByTag("ReleaseStudentManuallyFragment"))
        // the main screen closed: the service alone enters Oak's pickup area
        screen!!.destroy()
        screen = null
        moveTo(manager, 37.4302, -122.0900)
        assertEquals(1, queued("student-3"))
    }

    @Test
    fun aPickedCarColourIsSavedAndSentWithAPickupAreaEnter() {
        // Maple Elementary with its pickup area on (Alex has a queue code there)
        val seed = JsonParser.parseString(File(BackendServer.DEFAULT_SEED).readText()).asJsonObject
        seed.getAsJsonArray("schools")[0].asJsonObject.getAsJsonObject("studentSchoolArea").addProperty("pickupAreaEnabled", true)
        val seedFile = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        server.stop()
        server = startOnAppPort(seedFile.path)
        val home = openHome()
        home.binding.mCarInformationButton.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow
        assertTrue(popup.isShowing)
        assertTrue(texts(popup.contentView).contains("What colour is your car?"))
        // the blue swatches: the first one the user can tap is the light blue
        val blue = (popup.contentView.getTag(com.valsavel.mobileapp.R.id.dataBinding) as app.databinding.CarColorPickerBinding).colorView2
        fun clickable(view: View): List<View> = (if (view.hasOnClickListeners()) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { clickable(view.getChildAt(it)) } else emptyList()
        clickable(blue).first().performClick()
        waitUntil { !popup.isShowing && koin.get<CarInformationQuery>().getSelectedCarInformation()?.carColorType == CarColorType.LIGHT_BLUE }

        // inside Maple Elementary's pickup area (the flag skips the manual release screen)
        FeatureFlags.enabled = true
        val controller = koin.get<SchoolGeofenceController>()
        controller.location = Location("gps").apply { latitude = 37.42225; longitude = -122.0840 }
        controller.checkSchools(null)
        waitUntil { server.carColorOf("guardian-1") != null }
        assertEquals(CarColorType.LIGHT_BLUE.colorName, server.carColorOf("guardian-1"))
    }

    @Test
    fun releaseInOneSchoolsLaneWithTheOtherFarAwayListsAndEntersOnlyTheNearSchoolAndClosesThePopup() {
        everyDayAtMaple("student-1", "student-3")
        val home = openHome()
        val main = home.requireActivity() as MainActivity
        fun releaseAt(lat: Double, lng: Double, near: String, far: String, enter: String) {
            server.geofenceCalls.clear()
            koin.get<SchoolGeofenceController>().location = Location("gps").apply { latitude = lat; longitude = lng }
            home.binding.mReleaseButton.performClick()
            waitUntil { main.supportFragmentManager.findFragmentByTag("ReleaseStudentManuallyFragment") is ManualReleaseFragment }
            val popup = main.supportFragmentManager.findFragmentByTag("ReleaseStudentManuallyFragment") as ManualReleaseFragment
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // the popup waits for the location, then lists the schools
            val listed = texts(popup.requireDialog().window!!.decorView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) })
            assertTrue(listed.contains(near))
            assertFalse(listed.contains(far))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            waitUntil { !popup.isAdded }
            assertEquals(listOf(enter), server.geofenceCalls)
            // driving off, the main screen's check tells the school the user left
            main.onLocationUpdate(Location("gps").apply { latitude = 37.44; longitude = -122.07 })
            waitUntil { server.geofenceCalls == listOf(enter, "EXIT " + enter.substringAfter(' ')) }
        }
        // Oak's pickup lane with Maple (checked first) 1 km away, then Maple's gate with Oak 1 km away
        releaseAt(37.4302, -122.0900, "Oak High School", "Maple Elementary", "PICKUP_AREA school-2")
        releaseAt(37.4221, -122.0841, "Maple Elementary", "Oak High School", "ENTER school-1")
    }

    @Test
    fun theReleaseButtonOffersTheManualReleaseAndTheLeaveButtonTakesTheStudentsOutOfTheLine() {
        val home = openHome()
        val main = home.requireActivity() as MainActivity
        home.binding.mReleaseButton.performClick()
        waitUntil { main.supportFragmentManager.findFragmentByTag("ReleaseStudentManuallyFragment") is ManualReleaseFragment }

        runBlocking { koin.get<ComponentB>().enterGeofence(DataToEnterOrExitGeoFence(false, null, "school-1", listOf("student-1"), null)) }
        assertEquals("QUEUED", onServer("student-1").studentStatus)
        home.binding.mLeaveButton.performClick()
        waitUntil { onServer("student-1").studentStatus == "" }
    }
}
