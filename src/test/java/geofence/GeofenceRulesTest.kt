/*
 * Drives SchoolGeofenceController from Koin with locations set by hand. It checks both the
 * controller's local flags, read back from SchoolStudentRepository, and student-1's status on the
 * server. setUp signs in as guardian-1, then stores two schools with circular geofences, the
 * second with a triangular pickup area, plus two students and a day status for student-1 today.
 * check sets a location and calls checkSchools, while waitFor and onServer poll until work on
 * other threads has reached the server. FeatureFlags.enabled is static, so tearDown resets it.
 */
package geofence

import android.location.Location
import android.os.Looper
import analytics.FeatureFlags
import app.core.Notifier
import app.core.StorageKind
import app.dao.DayStatusRepository
import app.dao.EventDaoWrapper
import app.dao.SchoolStudentRepository
import app.dao.StudentDaoWrapper
import app.data.api.ComponentG
import app.messages.MessagesFromQueueFragment
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.valsavel.mobileapp.application.ValsaVelApp
import observers.StudentStatusObserver
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeQueueMode
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeQueueModeStudent
import com.valsavel.mobileapp.application.data.networking.responses.StudentResponseEnterOrExitGeoFence
import com.valsavel.mobileapp.domain.model.QueueModeType
import com.valsavel.mobileapp.presentation.screens.main.MainActivity
import backend.BackendServer
import backend.startOnAppPort
import com.valsavel.mobileapp.application.data.local.db.ValsaVelDataBase
import com.valsavel.mobileapp.application.data.networking.models.DataToDeepLinkSignIn
import com.valsavel.mobileapp.domain.model.Coordinate
import com.valsavel.mobileapp.domain.model.DayStatus
import com.valsavel.mobileapp.domain.model.GeoFencePoint
import com.valsavel.mobileapp.domain.model.Geofence
import com.valsavel.mobileapp.domain.model.PickupAreas
import com.valsavel.mobileapp.domain.model.School
import com.valsavel.mobileapp.domain.model.SchoolEventType
import com.valsavel.mobileapp.domain.model.Student
import com.valsavel.mobileapp.domain.model.StudentSchoolArea
import com.valsavel.mobileapp.domain.model.StudentStatusHistory
import dates.DateUtils2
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The geofence rules through the app's controller (Koin), its Room store and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GeofenceRulesTest {
    /**
     * A getter, so each use reads the Koin started for the current test's application, never one
     * from an earlier test.
     */
    private val koin get() = GlobalContext.get()
    private lateinit var server: BackendServer
    private lateinit var controller: SchoolGeofenceController

    @Before
    fun setUp() = runBlocking {
        server = startOnAppPort()
        val token = koin.get<EventDaoWrapper>().delegate.api.deepLinkSignIn(DataToDeepLinkSignIn("guardian-1", "device-1")).token
        koin.get<Notifier>(named(StorageKind.SECURED)).saveString("user_token", token)
        controller = koin.get()
        // school-1: a 150 m circle; school-2: a 200 m circle with a pickup-area triangle (lat, lng as the app reads them)
        val area1 = StudentSchoolArea("area-1", false, listOf(Geofence("g1", null, GeoFencePoint("Point", arrayListOf(37.422, -122.084)), 150f)), null)
        // Coordinate is given longitude first here. In local units of 0.0001°, the triangle's
        // corners are (0,0), (0,2) and (4,2), counting east from -122.0901 and north from 37.4301.
        val triangle = arrayListOf(Coordinate(-122.0901, 37.4301), Coordinate(-122.0901, 37.4303), Coordinate(-122.0897, 37.4303))
        val area2 = StudentSchoolArea("area-2", true, listOf(Geofence("g2", null, GeoFencePoint("Point", arrayListOf(37.4302, -122.09)), 200f)),
            listOf(PickupAreas(null, "pickup-2", "Bus lane", triangle)))
        koin.get<SchoolStudentRepository>().insertSchools(arrayListOf(
            School("school-1", "Maple Elementary", null, null, null, null, false, null, SchoolEventType.EMPTY, null, area1),
            School("school-2", "Oak High School", null, null, null, null, false, null, SchoolEventType.EMPTY, null, area2)))
        // The students go straight into Room through the DAO, so the controller finds them without
        // a fetch.
        koin.get<ValsaVelDataBase>().studentDao().studentRefresher.insert(listOf(student("student-1", "school-1"), student("student-3", "school-2")))
        // Only student-1 gets a DayStatus row for today; student-3 has none.
        koin.get<DayStatusRepository>().insertDayStatuses(arrayListOf(DayStatus(null, "student-1", DateUtils2.currentDay(), true)))
    }

    @After
    fun tearDown() {
        FeatureFlags.enabled = false
        server.stop()
    }

    private fun student(id: String, schoolId: String) = Student(id, id, null, schoolId, null, null, null, "AUTHORIZED", null, "", true,
        null, false, null, null, null, false, null, null, null, null, false, listOf("MONDAY"), "1", null, null)

    private fun check(lat: Double, lng: Double) {
        // The location is set on the controller before checkSchools runs, because that call works
        // from it.
        controller.location = Location("gps").apply { latitude = lat; longitude = lng }
        controller.checkSchools(null)
    }

    /**
     * The stored schools are read again on every call, so a flag the controller has just written
     * is seen.
     */
    private fun school(id: String) = koin.get<SchoolStudentRepository>().getSchools().filterIsInstance<School>().first { it.id == id }

    /**
     * Polls for up to 10 s of real time, running the main looper and sleeping 20 ms each round. It
     * returns quietly on a timeout, so the assert that follows is what fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Unlike the login test's helper, this one keeps empty texts. It collects only TextViews,
     * searching groups child by child.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** student-1 as the backend has it. */
    private fun onServer() = runBlocking { koin.get<StudentDaoWrapper>().delegate.api.getProfile() }.value!!.students!!
        .filterIsInstance<Student>().first { it.id == "student-1" }

    /** Enters Maple with the controller's own enter call (the flag skips the manual release screen). */
    private fun enterMaple() {
        // Set before the check. tearDown turns it off again because it is a static flag.
        FeatureFlags.enabled = true
        // (37.4221, -122.0841) is about 14 m from school-1's centre (37.422, -122.084): 0.0001° of
        // latitude is about 11 m and 0.0001° of longitude about 9 m there, well inside 150 m.
        check(37.4221, -122.0841)
        assertEquals(true, school("school-1").arrived)
        // arrived is set by checkSchools itself, but the entered-schools map fills later, so it is
        // polled before the server status is read.
        waitFor { controller.preferenceStore.getEnteredSchools()["school-1"] == true }
        assertEquals("QUEUED", onServer().studentStatus)
    }

    @Test
    fun enteringTheSchoolQueuesTheStudentAndLeavingTakesItOut() {
        enterMaple()
        // 37.4400 is about 2 km north of the centre (0.018° × 111 km), far outside the 150 m
        // circle.
        check(37.4400, -122.0841)
        assertEquals(false, school("school-1").arrived)
        // Leaving sets the server status to an empty string, not null.
        waitFor { onServer().studentStatus == "" }
        assertEquals("", onServer().studentStatus)
    }

    @Test
    fun aSecondCheckInsideTheSchoolSendsNoSecondEnter() {
        enterMaple()
        check(37.4222, -122.0841)
        // The 300 ms sleep gives any second enter time to reach the server before the QUEUED
        // history entries are counted; a repeat would show as two.
        Thread.sleep(300)
        assertEquals(1, onServer().events!!.count { (it as StudentStatusHistory).status == "QUEUED" })
    }

    @Test
    fun theMainScreenAndTheLocationServiceEnteringAtOnceSendOneEnter() {
        // both location helpers' checks reach the enter for the school before the first one is sent
        val enter = app.presentation.ValsaVelActionHandler(controller, null, 5)
        // Two invoke calls on the same handler, back to back with no wait, both reach the enter
        // while the first request is still running.
        enter.invoke(school("school-1"))
        enter.invoke(school("school-1"))
        // Waits until enterRequestInProgress drops, then sleeps so a second request would have
        // time to land.
        waitFor { !controller.enterRequestInProgress }
        Thread.sleep(300)
        assertEquals(1, onServer().events!!.count { (it as StudentStatusHistory).status == "QUEUED" })
    }

    @Test
    fun insideTheCircleOnlyThePickupAreaPolygonCounts() {
        // (37.4302, -122.0900) is the circle's centre and, in the triangle's local units, the
        // point (1,1), which lies above the line from (0,0) to (4,2), so inside.
        check(37.4302, -122.0900) // inside the triangle
        assertEquals(true, school("school-2").studentSchoolArea!!.pickupAreas!![0].isInside)
        // This point is (-4,-2) in those units, outside the triangle, yet about 55 m from the
        // centre and so inside the 200 m circle.
        check(37.4299, -122.0905) // inside the circle, outside the triangle
        assertEquals(false, school("school-2").studentSchoolArea!!.pickupAreas!![0].isInside)
    }

    @Test
    fun aRefusedEnterKeepsItsMessageUntilTheAppIsBackOnline() {
        // the school has moved student-1 to aftercare: the server refuses to queue it
        runBlocking { koin.get<ComponentG>().changeQueueMode(DataToChangeQueueMode(listOf(DataToChangeQueueModeStudent(QueueModeType.AFTERCARE, "student-1")))) }
        FeatureFlags.enabled = true
        check(37.4221, -122.0841)
        waitFor { controller.pendingStudents.isNotEmpty() }
        // pendingStudents keeps the server's reply for each refused student, keyed here by
        // studentId, with the message the server sent.
        val kept = controller.pendingStudents.filterIsInstance<StudentResponseEnterOrExitGeoFence>().associate { it.studentId to it.information!!.message }
        assertEquals("Alex Parent goes home by AFTERCARE today", kept["student-1"])

        // the app comes to the foreground: ValsaVelApp's process observer hands the connectivity to the controller (built here as
        // the app builds it: Robolectric never starts ProcessLifecycleOwner), offline first
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = ApplicationProvider.getApplicationContext<ValsaVelApp>()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // StudentStatusObserver is built by hand from Koin's StudentStatusClearer and a
        // KoinInitializer for the app, and its onStart is called directly.
        val onStart = StudentStatusObserver(koin.get<StudentStatusClearer>(), KoinInitializer(app, 1))
        onStart.onStart(screen.get()) // Robolectric's network has no internet capability
        shadowOf(Looper.getMainLooper()).idle()
        // With no internet capability, onStart shows no message dialog and the pending reply
        // stays.
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag("MessagesFromQueueResponseFragment"))
        // Adding NET_CAPABILITY_INTERNET to the active network is what the second onStart sees as
        // being online.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        onStart.onStart(screen.get())
        waitFor { screen.get().supportFragmentManager.findFragmentByTag("MessagesFromQueueResponseFragment") != null }
        val dialog = screen.get().supportFragmentManager.findFragmentByTag("MessagesFromQueueResponseFragment") as MessagesFromQueueFragment
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireDialog().window!!.decorView
        // Raw 1080 and 1920 are passed as MeasureSpecs whose mode bits are zero, so UNSPECIFIED,
        // unlike ScreenWalker's EXACTLY specs. layout then places the tree in a 1080×1920 box
        // before its texts are read.
        root.measure(1080, 1920); root.layout(0, 0, 1080, 1920)
        // who set the student to aftercare, and when (today)
        val today = android.text.format.DateFormat.getMediumDateFormat(app).format(java.util.Date())
        assertTrue(texts(root).any { it.startsWith("Alex Parent Set to aftercare by Pat Parent at $today") })
        // Billie was queued: no row, as the app has no words for it
        assertTrue(texts(root).none { it.startsWith("Billie Parent") })
        // Once the dialog has been shown, the controller's pending replies are empty.
        assertEquals(true, controller.pendingStudents.isEmpty())
        // The screen is destroyed and the looper idled so nothing it posted runs into the next
        // test.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
