package geofence

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.ActionEventBroadcaster
import app.core.ActionEventType
import app.core.NotificationHelper
import app.core.Notifier
import app.dao.CarDaoWrapper
import app.dao.CarInformationQuery
import app.dao.DayStatusRepository
import app.dao.SchoolStudentRepository
import app.dao.StudentDaoImpl
import app.data.api.ComponentB
import app.holder.WrapperB
import app.school.flow.SchoolReleaseManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.valsavel.mobileapp.application.LocationService
import com.valsavel.mobileapp.application.data.local.db.ValsaVelDataBase
import com.valsavel.mobileapp.application.firebase.MyFirebaseMessagingService
import com.valsavel.mobileapp.domain.model.GeoFencePoint
import com.valsavel.mobileapp.domain.model.Geofence
import com.valsavel.mobileapp.domain.model.School
import com.valsavel.mobileapp.domain.model.SchoolEventType
import com.valsavel.mobileapp.domain.model.StudentSchoolArea
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tracking.LocationTracker

/** The location service fed by LocationManager, and a push message handed to the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    private lateinit var app: Application
    private lateinit var db: ValsaVelDataBase
    private lateinit var schools: SchoolStudentRepository
    private lateinit var controller: SchoolGeofenceController
    private val notifications = NotificationHelper(ApplicationProvider.getApplicationContext())

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        db = Room.inMemoryDatabaseBuilder(app, ValsaVelDataBase::class.java).allowMainThreadQueries().build()
        val students = StudentDaoImpl(db.studentDao(), DayStatusRepository(db.dayStatusDao()))
        schools = SchoolStudentRepository(db.schoolDao(), students)
        val prefs = Notifier(app.getSharedPreferences("dash-pass_pref", 0))
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:9/").addConverterFactory(GsonConverterFactory.create()).build()
        controller = SchoolGeofenceController(app, SchoolReleaseManager(schools, students, prefs), schools,
            CarDaoWrapper(WrapperB(retrofit.create(ComponentB::class.java))), students, CarInformationQuery(db.carInformationDao()),
            LocationTracker(), prefs)
        val area = StudentSchoolArea("area-1", false, listOf(Geofence("g1", null, GeoFencePoint("Point", arrayListOf(37.422, -122.084)), 150f)), null)
        schools.insertSchools(arrayListOf(School("school-1", "Maple Elementary", null, null, null, null, false, null, SchoolEventType.EMPTY, null, area)))
        startKoin {
            modules(module {
                single { controller }
                single { schools }
                single { notifications }
                single { ActionEventBroadcaster(app) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        db.close()
    }

    @Test
    fun locationsFromLocationManagerReachTheGeofenceController() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val service = Robolectric.buildService(LocationService::class.java, Intent(app, LocationService::class.java).setAction("ACTION_START"))
            .create().startCommand(0, 1).get()
        assertEquals("Watching for your school", shadowOf(shadowOf(service).lastForegroundNotification).contentTitle)

        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.4221; longitude = -122.0841; time = 1L })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(37.4221, controller.location.latitude, 1e-9)
        assertEquals(true, db.schoolDao().findSchoolById("school-1").arrived)

        service.onStartCommand(Intent(app, LocationService::class.java).setAction("ACTION_CANCEL"), 0, 2)
        assertTrue(controller.locationServiceSuppressed)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aGeofencePushRefreshesTheSchoolsAndShowsTheNotification() {
        val events = mutableListOf<Any?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                events.add(intent.getSerializableExtra("eventType"))
            }
        }, IntentFilter("actionEvent"))
        val push = Intent(app, MyFirebaseMessagingService::class.java).setAction(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("userInfo", "\"type\":\"UPDATE_GEOFENCE\", \"schoolId\":\"school-1\"")
            .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Schools changed").putExtra("gcm.n.body", "Maple moved its gate")
        Robolectric.buildService(MyFirebaseMessagingService::class.java, push).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(ActionEventType.NOTIFICATION_RECEIVED, ActionEventType.GEOFENCE_CHANGED), events)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Schools changed", shadowOf(posted).contentTitle)
        assertEquals("Maple moved its gate", shadowOf(posted).contentText)
    }
}
