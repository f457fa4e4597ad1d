/*
 * Checks two ways data reaches the app under Robolectric. The first test seeds one school with a
 * single geofence and starts LocationService with ACTION_START. It then feeds a simulated GPS fix
 * through the shadow LocationManager and reads the result from the Koin-provided
 * SchoolGeofenceController and SchoolStudentRepository. It ends by cancelling the service. The
 * second test delivers a messaging-event intent to MyFirebaseMessagingService, then checks the
 * local broadcasts it sends and the notification it posts. Both tests need the Koin global context
 * already started, and both idle the main looper after each asynchronous step so that posted work
 * runs before the assertions.
 */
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
import androidx.test.core.app.ApplicationProvider
import app.core.ActionEventType
import app.dao.SchoolStudentRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.valsavel.mobileapp.application.LocationService
import com.valsavel.mobileapp.application.firebase.MyFirebaseMessagingService
import com.valsavel.mobileapp.domain.model.GeoFencePoint
import com.valsavel.mobileapp.domain.model.Geofence
import com.valsavel.mobileapp.domain.model.School
import com.valsavel.mobileapp.domain.model.SchoolEventType
import com.valsavel.mobileapp.domain.model.StudentSchoolArea
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The location service, fed by LocationManager, hands each fix to the app's geofence controller (both from Koin); a
 * geofence push reaches the app's messaging service.
 */
@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    @Test
    fun locationsFromLocationManagerReachTheGeofenceController() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // The controller comes from the same Koin container the service resolves from. The
        // assertions on its location and suppressed flag only hold if this is the instance the
        // service updates.
        val controller = GlobalContext.get().get<SchoolGeofenceController>()
        // The fix sent later differs from this point by 0.0001 degrees in each coordinate, roughly
        // 14 m apart, far below the 150 radius, so the school is expected to count as arrived.
        val area = StudentSchoolArea("area-1", false, listOf(Geofence("g1", null, GeoFencePoint("Point", arrayListOf(37.422, -122.084)), 150f)), null)
        // Schools are seeded before the service starts, so a geofence exists to test the first fix
        // against.
        GlobalContext.get().get<SchoolStudentRepository>().insertSchools(arrayListOf(
            School("school-1", "Maple Elementary", null, null, null, null, false, null, SchoolEventType.EMPTY, null, area)))
        // Robolectric treats runtime permissions as denied until granted, so this has to happen
        // before the service asks for location updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // create() runs onCreate, then startCommand(0, 1) runs onStartCommand with flags 0 and
        // start id 1, carrying ACTION_START.
        val service = Robolectric.buildService(LocationService::class.java, Intent(app, LocationService::class.java).setAction("ACTION_START"))
            .create().startCommand(0, 1).get()
        // The title proves the service went to the foreground with its notification in the active
        // state.
        assertEquals(app.getString(com.valsavel.mobileapp.R.string.location_service_notification_title_active),
            shadowOf(shadowOf(service).lastForegroundNotification).contentTitle)

        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The shadow hands this fix to the listeners registered with the manager. The time is set
        // to a non-zero value.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.4221; longitude = -122.0841; time = 1L })
        // Runs the callbacks that delivery posted to the main looper, so the controller and
        // repository are updated before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The 1e-9 delta makes this an exact match on the simulated latitude.
        assertEquals(37.4221, controller.location.latitude, 1e-9)
        // single() fails unless the repository holds exactly one School, so this also checks that
        // the seed was not duplicated.
        assertEquals(true, GlobalContext.get().get<SchoolStudentRepository>().getSchools().filterIsInstance<School>().single().arrived)

        // onStartCommand is called directly with start id 2. ACTION_CANCEL must both set the
        // controller's suppressed flag and make the service stop itself.
        service.onStartCommand(Intent(app, LocationService::class.java).setAction("ACTION_CANCEL"), 0, 2)
        assertTrue(controller.locationServiceSuppressed)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aGeofencePushAnnouncesTheChangeAndShowsTheNotification() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // Collects each broadcast's eventType extra in the order the broadcasts arrive.
        val events = mutableListOf<Any?>()
        // LocalBroadcastManager delivers through a main-looper handler, which is why the looper is
        // idled before events is checked.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                events.add(intent.getSerializableExtra("eventType"))
            }
        }, IntentFilter("actionEvent"))
        // ACTION_MESSAGING_EVENT is the action FirebaseMessagingService handles as an incoming
        // message. userInfo carries the type and schoolId as a string, and gcm.n.title and
        // gcm.n.body are the title and body the posted notification must show.
        val push = Intent(app, MyFirebaseMessagingService::class.java).setAction(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("userInfo", "\"type\":\"UPDATE_GEOFENCE\", \"schoolId\":\"school-1\"")
            .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Schools changed").putExtra("gcm.n.body", "Maple moved its gate")
        // Building, creating and starting the service delivers the push intent to it once, with
        // start id 1.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, push).create().startCommand(0, 1)
        // Lets the queued local broadcasts reach the receiver.
        shadowOf(Looper.getMainLooper()).idle()

        // GEOFENCE_CHANGED is what the home tab (EventReceiver kind 7) rebuilds on
        assertEquals(listOf(ActionEventType.NOTIFICATION_RECEIVED, ActionEventType.GEOFENCE_CHANGED), events)
        // single() also asserts that exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Schools changed", shadowOf(posted).contentTitle)
        assertEquals("Maple moved its gate", shadowOf(posted).contentText)
    }
}
