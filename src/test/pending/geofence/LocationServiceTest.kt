package geofence

// Held in pending: its class under test, MyFirebaseMessagingService, is on outside-build.txt.
// The in-build LocationServiceTest (src/test/java) covers the location updates.

import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.core.ActionEventType
import com.google.firebase.messaging.FirebaseMessagingService
import com.valsavel.mobileapp.application.firebase.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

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
