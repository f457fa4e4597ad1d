/*
 * Builds a HomeViewModel over an in-memory Room database, inserts students with chosen
 * authorization and permission flags, and reads the folded AppPermissions from
 * permissionsLiveData. The test shows that only AUTHORIZED students contribute and that a newly
 * inserted student counts only after the list is reloaded.
 */
package app.home2

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.Notifier
import app.dao.CarInformationQuery
import app.dao.DayStatusRepository
import app.dao.SchoolStudentRepository
import app.dao.StudentDaoImpl
import app.dao.StudentDaoWrapper
import app.device.DeviceInfo
import app.network.NetworkClient
import com.valsavel.mobileapp.application.data.local.db.ValsaVelDataBase
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponsePermission
import com.valsavel.mobileapp.domain.model.AppPermissions
import com.valsavel.mobileapp.domain.model.Student
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The main screen's tab flags: the permissions of the authorized students in the app's Room
 * database, folded by the main view model (MainActivityCallback builds the tabs from them).
 */
@RunWith(RobolectricTestRunner::class)
class MainPermissionsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * allowMainThreadQueries lets the DAO calls run directly on the test thread without Room's
     * main-thread check failing.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ValsaVelDataBase::class.java).allowMainThreadQueries().build()
    private val days = DayStatusRepository(db.dayStatusDao())
    private val students = StudentDaoImpl(db.studentDao(), days)
    /**
     * Every repository the view model gets wraps the same in-memory database, so rows the test
     * inserts are what it reads.
     */
    private val viewModel = HomeViewModel(StudentDaoWrapper(null), Notifier(context.getSharedPreferences("normal", 0)), students,
        SchoolStudentRepository(db.schoolDao(), students), days, CarInformationQuery(db.carInformationDao()), NetworkClient(context),
        DeviceInfo(context))

    /**
     * earlyRelease fills the first ApiResponsePermission slot and bus the third; every other field
     * is fixed, with MONDAY as the only day.
     */
    private fun insert(id: String, authorization: String, earlyRelease: Boolean, bus: Boolean) =
        db.studentDao().studentRefresher.insert(listOf(Student(id, id, null, "sc1", null, null, null, authorization, null, "", true, null,
            false, ApiResponsePermission(earlyRelease, false, bus, false, false), null, null, false, null, null, null, null, false,
            listOf("MONDAY"), "1", null, null)))

    /**
     * The cast fails if permissionsLiveData holds no value yet, so each read must follow a refresh
     * or reload.
     */
    private val flags get() = viewModel.permissionsLiveData.value as AppPermissions

    @After
    fun close() = db.close()

    @Test
    fun driverWithAndWithoutEarlyRelease() {
        insert("st1", "AUTHORIZED", earlyRelease = false, bus = false)
        viewModel.refreshPermissions()
        assertFalse(flags.canDoEarlyRelease)
        assertFalse(flags.useBusRostering)

        // a pending student's rights do not count; an authorized one's do, once the list is reloaded
        insert("st2", "PENDING", earlyRelease = true, bus = true)
        // st2 is PENDING, so even with both rights set the early-release flag stays false after
        // this reload.
        viewModel.reloadStudents()
        assertFalse(flags.canDoEarlyRelease)
        insert("st3", "AUTHORIZED", earlyRelease = true, bus = false)
        viewModel.reloadStudents()
        assertTrue(flags.canDoEarlyRelease)
        assertFalse(flags.useBusRostering)
        // The two rows are st1 and st3; the PENDING st2 is left out of studentsData as well.
        assertEquals(2, (viewModel.studentsData.value as List<*>).size)
    }
}
