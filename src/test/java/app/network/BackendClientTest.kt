package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.Settings
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.core.ActionEventType
import app.core.Notifier
import app.core.StorageKind
import app.dao.EventDaoWrapper
import app.di.modules.AppModules
import app.holder.WrapperC
import backend.BackendServer
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException

/**
 * Held until AnalyticsLogger, ActionEventBroadcaster and AppModules are in the build. The backend
 * client as the app's CORE module builds it, against the stand-in on the base URL's port: the token
 * is sent once signed in, a 401 broadcasts UNAUTHORIZED and a 400 FORCE_UPDATE. Plain preference
 * files stand in for the encrypted ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendClientTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val events = mutableListOf<Any?>()
    private lateinit var server: BackendServer

    private fun startServer(seed: String = BackendServer.DEFAULT_SEED) {
        server = BackendServer.start(android.net.Uri.parse(context.getString(R.string.backend_base_url)).port, seed)
    }

    @Before
    fun setUp() {
        // Robolectric has no device id; a phone always has one, and the HWID header needs it.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        startKoin {
            androidContext(context)
            allowOverride(true)
            modules(module { AppModules.CORE(this) }, module {
                single(named(StorageKind.NORMAL)) { Notifier(context.getSharedPreferences("normal", 0)) }
                single(named(StorageKind.SECURED)) { Notifier(context.getSharedPreferences("secured", 0)) }
            })
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                events.add(intent.getSerializableExtra("eventType"))
            }
        }, IntentFilter("actionEvent"))
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theTokenIsSentOnceSignedInAndA401BroadcastsUnauthorized() = runBlocking {
        startServer()
        val profile = GlobalContext.get().get<WrapperC>().api
        try {
            profile.getProfile()
            throw AssertionError("expected 401")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(ActionEventType.UNAUTHORIZED), events)
        val token = GlobalContext.get().get<EventDaoWrapper>().delegate.api.login(DataToLogin("driver@example.com", "Secret123", "d")).token
        // A token left in the plain preferences moves to the secured ones on the next request.
        GlobalContext.get().get<Notifier>(named(StorageKind.NORMAL)).saveString("user_token", token)
        assertEquals(2, profile.getProfile().value!!.students!!.size)
        assertEquals(token, GlobalContext.get().get<Notifier>(named(StorageKind.SECURED)).getString("user_token", null))
    }

    @Test
    fun anOutdatedAppVersionBroadcastsForceUpdate() = runBlocking {
        val seed = File.createTempFile("seed", ".json")
        seed.writeText(File(BackendServer.DEFAULT_SEED).readText().replace("\"minAppVersion\": \"3.0.0\"", "\"minAppVersion\": \"9.0.0\""))
        startServer(seed.path)
        val account = GlobalContext.get().get<EventDaoWrapper>().delegate.api
        try {
            account.login(DataToLogin("driver@example.com", "Secret123", "d"))
            throw AssertionError("expected 400")
        } catch (e: HttpException) {
            assertEquals(400, e.code())
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.contains(ActionEventType.FORCE_UPDATE))
    }
}
