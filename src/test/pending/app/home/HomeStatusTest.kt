package app.home

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.ActionEventBroadcaster
import app.core.Notifier
import app.dao.CarInformationQuery
import app.dao.DayStatusRepository
import app.dao.SchoolStudentRepository
import app.dao.StudentDaoImpl
import app.dao.StudentDaoWrapper
import app.data.api.ComponentB
import app.data.api.ComponentC
import app.data.api.ComponentE
import app.data.api.ComponentG
import app.holder.WrapperC
import app.http.AuthTokenInterceptor
import app.network.NetworkClient
import app.repository.StudentRepository
import app.school.flow.QueueModeSender
import backend.BackendServer
import com.valsavel.mobileapp.application.data.local.db.ValsaVelDataBase
import com.valsavel.mobileapp.application.data.networking.models.DataToEnterOrExitGeoFence
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin
import com.valsavel.mobileapp.domain.model.Student
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The home tab's data through its view model: the driver's students from the profile, their statuses from the
 * status sync, and a status changed at the backend stand-in shown after the next refresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeStatusTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = BackendServer.start(0, BackendServer.DEFAULT_SEED)
    private val secured = Notifier(context.getSharedPreferences("secured", 0))
    private val normal = Notifier(context.getSharedPreferences("normal", 0))
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
        .client(OkHttpClient.Builder().addInterceptor(AuthTokenInterceptor(secured, normal)).build())
        .addConverterFactory(GsonConverterFactory.create()).build()
    private val db = Room.inMemoryDatabaseBuilder(context, ValsaVelDataBase::class.java).allowMainThreadQueries().build()

    @After
    fun stop() {
        db.close()
        server.stop()
    }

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
            secured.saveString("user_token", retrofit.create(ComponentE::class.java).login(DataToLogin("driver@example.com", "Secret123", "d")).token)
        }
        val days = DayStatusRepository(db.dayStatusDao())
        val students = StudentDaoImpl(db.studentDao(), days)
        val schools = SchoolStudentRepository(db.schoolDao(), students)
        val api = StudentRepository(retrofit.create(ComponentG::class.java))
        fun statuses() = (students.getAllStudents() as List<Student>).sortedBy { it.id }.map { it.studentStatus }
        val viewModel = HomeViewModel(api, StudentDaoWrapper(WrapperC(retrofit.create(ComponentC::class.java))), NetworkClient(context), normal,
            schools, days, students, CarInformationQuery(db.carInformationDao()), ActionEventBroadcaster(context), QueueModeSender(api, students))

        viewModel.refreshData()
        viewModel.refreshData()
        waitFor { viewModel.profileLoadedEvent.value != null && !viewModel.isLoading.get() }
        waitFor { (students.getAllStudents() as List<Student>).size == 2 }
        assertEquals(listOf("student-1", "student-2"), (students.getAllStudents() as List<Student>).map { it.id }.sorted())
        viewModel.fetchStudentStatus()
        waitFor { viewModel.studentCountLive.value != null }
        assertEquals(listOf("", ""), statuses())

        // the students are queued at the school; the next refresh shows it
        runBlocking { retrofit.create(ComponentB::class.java).enterGeofence(DataToEnterOrExitGeoFence(false, null, "school-1", listOf("student-1", "student-2"), null)) }
        viewModel.studentCountLive.value = null
        viewModel.fetchStudentStatus()
        waitFor { viewModel.studentCountLive.value != null }
        assertEquals(listOf("QUEUED", "QUEUED"), statuses())
        assertEquals(2, (viewModel.queuedStudentsLive.value as List<*>).size)
        assertTrue((viewModel.footerTextLive.value as String).contains("Maple Elementary"))
    }
}
