package geofence

import android.location.Location
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.Notifier
import app.dao.CarDaoWrapper
import app.dao.CarInformationQuery
import app.dao.DayStatusRepository
import app.dao.SchoolStudentRepository
import app.dao.StudentDaoImpl
import app.data.api.ComponentB
import app.data.api.ComponentE
import app.dao.EventDaoWrapper
import app.holder.WrapperB
import app.holder.WrapperE
import app.school.flow.SchoolReleaseManager
import backend.BackendServer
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
import dates.DateUtils2
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tracking.LocationTracker
import analytics.FeatureFlags

/** The geofence rules through the app's controller, with Room and the backend stand-in on localhost. */
@RunWith(RobolectricTestRunner::class)
class GeofenceRulesTest {
    private lateinit var db: ValsaVelDataBase
    private lateinit var schools: SchoolStudentRepository
    private lateinit var server: BackendServer
    private lateinit var controller: SchoolGeofenceController
    private lateinit var prefs: Notifier
    private val calls = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        db = Room.inMemoryDatabaseBuilder(context, ValsaVelDataBase::class.java).allowMainThreadQueries().build()
        val days = DayStatusRepository(db.dayStatusDao())
        val students = StudentDaoImpl(db.studentDao(), days)
        schools = SchoolStudentRepository(db.schoolDao(), students)
        prefs = Notifier(context.getSharedPreferences("dash-pass_pref", 0))
        server = BackendServer.start(0, BackendServer.DEFAULT_SEED)
        var token: String? = null
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            calls.add(request.url.encodedPath)
            chain.proceed(token?.let { request.newBuilder().header("Authorization", "Bearer $it").build() } ?: request)
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        token = runBlocking {
            EventDaoWrapper(WrapperE(retrofit.create(ComponentE::class.java))).delegate.api
                .deepLinkSignIn(DataToDeepLinkSignIn("guardian-1", "device-1")).token
        }
        controller = SchoolGeofenceController(context, SchoolReleaseManager(schools, students, prefs), schools,
            CarDaoWrapper(WrapperB(retrofit.create(ComponentB::class.java))), students,
            CarInformationQuery(db.carInformationDao()), LocationTracker(), prefs)

        // school-1: a 150 m circle; school-2: a 200 m circle with a pickup-area triangle (lat, lng as the app reads them)
        val area1 = StudentSchoolArea("area-1", false, listOf(Geofence("g1", null, GeoFencePoint("Point", arrayListOf(37.422, -122.084)), 150f)), null)
        val triangle = arrayListOf(Coordinate(-122.0901, 37.4301), Coordinate(-122.0901, 37.4303), Coordinate(-122.0897, 37.4303))
        val area2 = StudentSchoolArea("area-2", true, listOf(Geofence("g2", null, GeoFencePoint("Point", arrayListOf(37.4302, -122.09)), 200f)),
            listOf(PickupAreas(null, "pickup-2", "Bus lane", triangle)))
        schools.insertSchools(arrayListOf(
            School("school-1", "Maple Elementary", null, null, null, null, false, null, SchoolEventType.EMPTY, null, area1),
            School("school-2", "Oak High School", null, null, null, null, false, null, SchoolEventType.EMPTY, null, area2)))
        db.studentDao().studentRefresher.insert(listOf(student("student-1", "school-1"), student("student-3", "school-2")))
        days.insertDayStatuses(arrayListOf(DayStatus(null, "student-1", DateUtils2.currentDay(), true)))
    }

    @After
    fun tearDown() {
        FeatureFlags.enabled = false
        server.stop()
        db.close()
    }

    private fun student(id: String, schoolId: String) = Student(id, id, null, schoolId, null, null, null, "AUTHORIZED", null, "", true,
        null, false, null, null, null, false, null, null, null, null, false, listOf("MONDAY"), "1", null, null)

    private fun at(lat: Double, lng: Double) = Location("gps").apply { latitude = lat; longitude = lng }

    private fun school(id: String) = schools.loadSchoolsWithStudents().first { (it as School).id == id } as School

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun insideAndOutsideTheSchoolRadius() {
        controller.location = at(37.4225, -122.0842) // about 35 m from the centre
        assertTrue(SchoolReleaseManager.isWithinGeofence(school("school-1"), LocationController(controller, 1)))
        controller.location = at(37.4250, -122.0840) // about 330 m north
        assertFalse(SchoolReleaseManager.isWithinGeofence(school("school-1"), LocationController(controller, 1)))
    }

    @Test
    fun insideTheCircleOnlyThePickupAreaPolygonCounts() {
        controller.location = at(37.4302, -122.0900) // inside the triangle
        controller.checkSchools(null)
        assertEquals(true, school("school-2").studentSchoolArea!!.pickupAreas!![0].isInside)

        controller.location = at(37.4299, -122.0905) // inside the circle, outside the triangle
        controller.checkSchools(null)
        assertEquals(false, school("school-2").studentSchoolArea!!.pickupAreas!![0].isInside)
    }

    @Test
    fun enteringAnActiveSchoolSendsOneEnterAndLeavingIsRecorded() {
        FeatureFlags.enabled = true
        controller.location = at(37.4221, -122.0841)
        controller.checkSchools(null)
        assertEquals(true, school("school-1").arrived)
        waitFor { calls.contains("/geofence/enter") && !controller.enterRequestInProgress }
        assertEquals(1, calls.count { it == "/geofence/enter" })

        controller.location = at(37.4400, -122.0841)
        controller.checkSchools(null)
        assertEquals(false, school("school-1").arrived)
    }
}
