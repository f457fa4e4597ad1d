package app.home2

import android.os.Looper
import android.widget.TextView
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.local.db.ValsaVelDataBase
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponsePermission
import com.valsavel.mobileapp.domain.model.Student
import com.valsavel.mobileapp.presentation.screens.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen as the splash opens it: its tabs follow the signed-in user's students' permissions. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private fun tabsFor(permission: ApiResponsePermission): List<String> {
        val db = GlobalContext.get().get<ValsaVelDataBase>()
        db.studentDao().studentRefresher.insert(listOf(Student("st1", "Ana", null, "sc1", null, null, null, "AUTHORIZED", null, "", true, null,
            false, permission, null, null, false, null, null, null, null, false, listOf("MONDAY"), "1", null, null)))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = activity.binding.tabLayout
        // the first build opens the Students tab
        assertEquals(1, tabs.selectedTabPosition)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.text).text.toString() }
    }

    @Test
    fun driverWithoutEarlyRelease() =
        assertEquals(listOf("Home", "Students", "Account"), tabsFor(ApiResponsePermission(false, false, false, false, false)))

    @Test
    fun driverWithEarlyReleaseAndBusRostering() =
        assertEquals(listOf("Home", "Students", "Change pickup", "Bus", "Account"), tabsFor(ApiResponsePermission(true, false, true, false, false)))
}
