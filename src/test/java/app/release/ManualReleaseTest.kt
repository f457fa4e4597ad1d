/*
 * Tests manual release with the app's own Koin-provided objects instead of hand-built clients,
 * with BackendServer started by startOnAppPort. The first test goes through the UI. It signs in,
 * launches MainActivity, and then stores a school whose geofence is a 150 radius around a point, a
 * student and today's DayStatus. It sets the controller's location just inside that geofence and
 * posts a GeofenceChecker event, then idles the main looper until the popup lists the school,
 * releases and closes. The second test calls releaseManually directly with a school that has no
 * area and checks the result and the student status on the server. tearDown stops the server after
 * each test.
 */
package app.release

import android.location.Location
import android.os.Looper
import app.core.Notifier
import app.core.StorageKind
import app.dao.DayStatusRepository
import app.dao.EventDaoWrapper
import app.dao.SchoolStudentRepository
import app.dao.StudentDaoWrapper
import app.release.school.LocationPopupState
import app.release.school.ManualReleaseFragment
import app.school.flow.releaseManually
import backend.BackendServer
import backend.startOnAppPort
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.local.db.ValsaVelDataBase
import com.valsavel.mobileapp.application.data.networking.models.DataToDeepLinkSignIn
import com.valsavel.mobileapp.domain.model.DayStatus
import com.valsavel.mobileapp.domain.model.GeoFencePoint
import com.valsavel.mobileapp.domain.model.Geofence
import com.valsavel.mobileapp.domain.model.School
import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease
import com.valsavel.mobileapp.domain.model.SchoolEventType
import com.valsavel.mobileapp.domain.model.Student
import com.valsavel.mobileapp.domain.model.StudentSchoolArea
import com.valsavel.mobileapp.presentation.screens.main.MainActivity
import dates.DateUtils2
import geofence.GeofenceChecker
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
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The manual release popup, opened from the main screen for a school the user is inside, releases the student through the app's controller (Koin) and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ManualReleaseTest {
    /**
     * Resolved on every access from the global Koin context, which the application must already
     * have started.
     */
    private val koin get() = GlobalContext.get()
    private lateinit var server: BackendServer

    @After
    fun tearDown() = server.stop()

    /**
     * Walks the view tree depth first and collects the text of every TextView, Buttons and
     * EditTexts included since they extend TextView. Other leaf views add nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun thePopupListsTheSchoolTheUserIsInAndReleasesTheStudent() {
        server = startOnAppPort()
        // The token comes from the Koin-built account API and is saved under the SECURED
        // qualifier, where the app's other requests can pick it up.
        val token = runBlocking { koin.get<EventDaoWrapper>().delegate.api.deepLinkSignIn(DataToDeepLinkSignIn("guardian-1", "device-1")).token }
        koin.get<Notifier>(named(StorageKind.SECURED)).saveString("user_token", token)
        // the main screen's start replaces the stored students with the driver's; the school is stored after it
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs the main-looper work queued by setup(), so the screen's start has finished before
        // the seeding below.
        shadowOf(Looper.getMainLooper()).idle()
        // The controller location set below differs from this point by 0.0001 in each coordinate,
        // about ten metres, well inside the 150 radius.
        val area = StudentSchoolArea("area-1", false, listOf(Geofence("g1", null, GeoFencePoint("Point", arrayListOf(37.422, -122.084)), 150f)), null)
        koin.get<SchoolStudentRepository>().insertSchools(arrayListOf(
            School("school-1", "Maple Elementary", null, null, null, null, false, null, SchoolEventType.EMPTY, null, area)))
        koin.get<ValsaVelDataBase>().studentDao().studentRefresher.insert(listOf(Student("student-1", "Alex Parent", null, "school-1", null, null, null,
            "AUTHORIZED", null, "", true, null, false, null, null, null, false, null, null, null, null, false, listOf("MONDAY"), "1", null, null)))
        // Today's DayStatus for student-1 is stored with true.
        koin.get<DayStatusRepository>().insertDayStatuses(arrayListOf(DayStatus(null, "student-1", DateUtils2.currentDay(), true)))
        val controller = koin.get<SchoolGeofenceController>()
        controller.location = Location("gps").apply { latitude = 37.4221; longitude = -122.0841 }

        // the student's release button (HomeFragment's StudentActionFunction) asks the main screen for a manual check
        screen.get().viewModel.geofenceCheck.postEvent(GeofenceChecker(true, false, "student-1"))
        // Delivers the posted event, which adds the popup under the tag looked up next. If it is
        // absent, the cast throws and the test fails here.
        shadowOf(Looper.getMainLooper()).idle()
        val popup = screen.get().supportFragmentManager.findFragmentByTag("ReleaseStudentManuallyFragment") as ManualReleaseFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // the popup waits for the location, then lists the school
        val root = popup.requireDialog().window!!.decorView
        root.measure(1080, 1920); root.layout(0, 0, 1080, 1920)
        // The popup moves to REQUESTING_RELEASE only after it has the location and has found the
        // school.
        assertEquals(LocationPopupState.REQUESTING_RELEASE, popup.getViewModel().locationStatus)
        val shown = texts(root)
        assertTrue(shown.contains("Maple Elementary"))
        assertTrue(shown.contains(screen.get().getString(R.string.fragment_release_student_manually_releasing)))

        // three seconds on the popup asks the main screen for the release: the school is entered, and the result closes the popup
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // Polls for at most ten seconds of wall-clock time, idling the looper every 20 ms, because
        // the release result arrives asynchronously. The loop stops as soon as the popup has been
        // removed.
        val end = System.currentTimeMillis() + 10_000
        while (popup.isAdded && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(popup.isAdded)
        // Checked on the server rather than locally: a release that went through shows the student
        // as QUEUED.
        val onServer = runBlocking { koin.get<StudentDaoWrapper>().delegate.api.getProfile() }.value!!.students!!
        assertEquals("QUEUED", onServer.filterIsInstance<Student>().first { it.id == "student-1" }.studentStatus)
        screen.pause().stop().destroy()
        // Drains the work posted while the activity was torn down.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun outsideTheSchoolNothingIsSentAndAReleaseNobodyAnswersIsReportedAsFailed() {
        server = startOnAppPort()
        val token = runBlocking { koin.get<EventDaoWrapper>().delegate.api.deepLinkSignIn(DataToDeepLinkSignIn("guardian-1", "device-1")).token }
        koin.get<Notifier>(named(StorageKind.SECURED)).saveString("user_token", token)
        // Taken from the server; its status is the empty string before any release, as checked
        // below.
        val student = runBlocking { koin.get<StudentDaoWrapper>().delegate.api.getProfile() }.value!!.students!!
            .filterIsInstance<Student>().first { it.id == "student-1" }
        // The school carries the student but has no area.
        val school = School("school-1", "Maple Elementary", null, null, null, null, false, listOf(student), SchoolEventType.EMPTY, null, null)
        val release = SchoolAndManuallyRelease(listOf(school), true, "student-1", true, false)
        val tracker = koin.get<SchoolGeofenceController>().locationHandler

        // When the lambda returns false, releaseManually returns null and the server status stays
        // empty, so nothing was sent.
        assertNull(runBlocking { tracker.releaseManually(listOf(school), { false }, release) })
        val onServer = runBlocking { koin.get<StudentDaoWrapper>().delegate.api.getProfile() }.value!!.students!!
        assertEquals("", onServer.filterIsInstance<Student>().first { it.id == "student-1" }.studentStatus)
        // With the server stopped, the release request cannot be answered, and the call then
        // returns true.
        server.stop()
        assertEquals(true, runBlocking { tracker.releaseManually(listOf(school), { true }, release) })
    }
}
