@file:JvmName("PhoneHost")

package backend

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Sets the three things a phone has and Robolectric lacks (../shared/GUIDE.md, "Running a job as a user"): the
 * framework clock at today's date (the app also reads the real clock; else the daily clear deletes the students), a
 * default network with INTERNET, and the manifest's androidx.startup provider (else ProcessLifecycleOwner never starts).
 */
fun actAsPhone(context: Context) {
    SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    val manager = context.getSystemService(ConnectivityManager::class.java)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.valsavel.mobileapp.androidx-startup")
}

/** Idles the main looper until [done] holds, while the app's background work (backend calls, Room) finishes. */
fun waitUntil(done: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    throw AssertionError("timed out")
}
