/*
 * Checks the HTTP client that the app's Koin graph builds, against a BackendServer bound to the
 * fixed port its base URL uses. A LocalBroadcastManager receiver records each "actionEvent"
 * eventType into a list. failsWith expects a given HTTP error and then drains the main looper, so
 * the broadcasts sent on that failure reach the list before it is checked. One test logs in and
 * seeds a token into the plain preferences. The other starts the server from a copied seed whose
 * minimum app version has been raised.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.core.ActionEventType
import app.core.Notifier
import app.core.StorageKind
import app.dao.EventDaoWrapper
import app.holder.WrapperC
import backend.BackendServer
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/**
 * The backend client as the app's CORE module builds it, against the stand-in on the base URL's port:
 * a 401 broadcasts UNAUTHORIZED, a 400 FORCE_UPDATE, and a token left in the plain preferences is sent.
 */
@RunWith(RobolectricTestRunner::class)
class BackendClientTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Events are recorded in arrival order, so the tests can compare against an exact list.
     */
    private val events = mutableListOf<Any?>()
    private lateinit var server: BackendServer

    @Before
    fun listen() {
        // Local broadcasts are delivered through the main looper, which is why failsWith idles it
        // before events are read.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                events.add(intent.getSerializableExtra("eventType"))
            }
        }, IntentFilter("actionEvent"))
    }

    @After
    fun tearDown() = server.stop()

    /** Other test runs on this machine may hold the base URL's port for a while. */
    private fun startBackend(seed: String = BackendServer.DEFAULT_SEED): BackendServer {
        repeat(300) {
            try {
                return BackendServer.start(18080, seed)
            } catch (e: java.net.BindException) {
                Thread.sleep(200)
            }
        }
        return BackendServer.start(18080, seed)
    }

    private fun <T> failsWith(code: Int, call: suspend () -> T) = runBlocking {
        try {
            // If the call succeeds, the AssertionError thrown here is not caught by the
            // HttpException handler below, so it fails the test.
            call()
            throw AssertionError("expected $code")
        } catch (e: HttpException) {
            assertEquals(code, e.code())
        }
        // Runs the queued broadcast deliveries now, so the events list is complete when the caller
        // asserts on it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun a401BroadcastsUnauthorizedAndAPlainTokenIsMovedAndSent() = runBlocking {
        server = startBackend()
        val profile = GlobalContext.get().get<WrapperC>().api
        // No token has been stored yet, so the profile call gets a 401.
        failsWith(401) { profile.getProfile() }
        // Exactly one broadcast is expected, and it must be UNAUTHORIZED.
        assertEquals(listOf<Any?>(ActionEventType.UNAUTHORIZED), events)
        val token = GlobalContext.get().get<EventDaoWrapper>().delegate.api.login(DataToLogin("driver@example.com", "Secret123", "d")).token
        // The token goes into the NORMAL store, not SECURED, so the next call only succeeds if the
        // client looks there too.
        GlobalContext.get().get<Notifier>(named(StorageKind.NORMAL)).saveString("user_token", token)
        // Success here, with the seed's two students, shows that the token from the plain store
        // was sent.
        assertEquals(2, profile.getProfile().value!!.students!!.size)
        // After that call the token is also found in the SECURED store.
        assertEquals(token, GlobalContext.get().get<Notifier>(named(StorageKind.SECURED)).getString("user_token", null))
    }

    @Test
    fun anOutdatedAppVersionBroadcastsForceUpdate() {
        val seed = File.createTempFile("seed", ".json")
        // The replace only works if the default seed holds this exact text, spacing included. If
        // it does not, the seed stays unchanged and no 400 follows.
        seed.writeText(File(BackendServer.DEFAULT_SEED).readText().replace("\"minAppVersion\": \"3.0.0\"", "\"minAppVersion\": \"9.0.0\""))
        server = startBackend(seed.path)
        failsWith(400) { GlobalContext.get().get<EventDaoWrapper>().delegate.api.login(DataToLogin("driver@example.com", "Secret123", "d")) }
        // contains is used instead of an exact list, so other events arriving alongside
        // FORCE_UPDATE do not fail the test.
        assertTrue(events.contains(ActionEventType.FORCE_UPDATE))
    }
}
