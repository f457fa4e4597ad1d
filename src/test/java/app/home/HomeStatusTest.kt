package app.home

import android.os.Looper
import app.core.Notifier
import app.core.StorageKind
import app.dao.StudentDaoImpl
import app.data.api.ComponentB
import app.data.api.ComponentE
import backend.startOnAppPort
import com.valsavel.mobileapp.application.data.networking.models.DataToEnterOrExitGeoFence
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin
import com.valsavel.mobileapp.domain.model.Student
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home tab's data through its view model from the app's Koin graph: the driver's students from the profile, their
 * statuses from the status sync, and a status changed at the backend stand-in shown after the next refresh.
 */
@RunWith(RobolectricTestRunner::class)
class HomeStatusTest {
    private val server = startOnAppPort()
    private val koin = GlobalContext.get()

    @After
    fun stop() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun studentsAndStatusesFromTheBackend() {
        runBlocking {
            koin.get<Notifier>(named(StorageKind.SECURED))
                .saveString("user_token", koin.get<ComponentE>().login(DataToLogin("driver@example.com", "Secret123", "d")).token)
        }
        val students = koin.get<StudentDaoImpl>()
        fun statuses() = (students.getAllStudents() as List<Student>).sortedBy { it.id }.map { it.studentStatus }
        val viewModel = koin.get<HomeViewModel>()

        viewModel.refreshData()
        viewModel.refreshData()
        waitFor { viewModel.profileLoadedEvent.value != null && !viewModel.isLoading.get() }
        waitFor { (students.getAllStudents() as List<Student>).size == 2 }
        assertEquals(listOf("student-1", "student-2"), (students.getAllStudents() as List<Student>).map { it.id }.sorted())
        viewModel.fetchStudentStatus()
        waitFor { viewModel.studentCountLive.value != null }
        assertEquals(listOf("", ""), statuses())

        // the students are queued at the school; the next refresh shows it
        runBlocking { koin.get<ComponentB>().enterGeofence(DataToEnterOrExitGeoFence(false, null, "school-1", listOf("student-1", "student-2"), null)) }
        viewModel.studentCountLive.value = null
        viewModel.fetchStudentStatus()
        waitFor { viewModel.studentCountLive.value != null }
        assertEquals(listOf("QUEUED", "QUEUED"), statuses())
        assertEquals(2, (viewModel.queuedStudentsLive.value as List<*>).size)
        assertTrue((viewModel.footerTextLive.value as String).contains("Maple Elementary"))
    }
}
