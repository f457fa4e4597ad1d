package app.buses

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.bus.AddStudentBusCoroutine
import app.bus.BusSelectionViewModel
import app.bus.selectBusInfoCoroutine
import app.core.Notifier
import app.dao.DayStatusRepository
import app.dao.EventDaoWrapper
import app.dao.SchoolDaoWrapper
import app.dao.StudentDaoImpl
import app.dao.StudentDaoWrapper
import app.data.api.ComponentA
import app.data.api.ComponentC
import app.data.api.ComponentE
import app.holder.WrapperA
import app.holder.WrapperC
import app.holder.WrapperE
import app.http.AuthTokenInterceptor
import backend.BackendServer
import com.valsavel.mobileapp.application.data.local.db.ValsaVelDataBase
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin
import com.valsavel.mobileapp.domain.model.BusInfo
import com.valsavel.mobileapp.domain.model.BusRostering
import com.valsavel.mobileapp.domain.model.DayBusType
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
 * The Bus Rostering tab's view models against the backend stand-in and the app's Room store: a
 * student is put on a bus for two days and listed, a full day shows the warning, and the
 * rostering is removed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BusRosteringTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = BackendServer.start(0, BackendServer.DEFAULT_SEED)
    private val db = Room.inMemoryDatabaseBuilder(context, ValsaVelDataBase::class.java).allowMainThreadQueries().build()

    @After
    fun stop() = server.stop()

    /** Runs the main looper until the view model's load has finished (or [done] holds). */
    private fun awaitLoaded(viewModel: BusRosteringViewModel, done: () -> Boolean = { !viewModel.isSaving.get() }) {
        val end = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!done() && System.currentTimeMillis() < end)
    }

    private fun BusRosteringViewModel.daysOnBus(studentId: String) =
        (busRosterings.value as List<*>).filterIsInstance<BusRostering>().first { it.studentId == studentId }
            .busInfo!!.filterIsInstance<BusInfo>().flatMap { info -> info.days!!.map { "${info.id} $it" } }

    @Test
    fun addListFullAndRemove() = runBlocking {
        val secured = Notifier(context.getSharedPreferences("secured", 0))
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthTokenInterceptor(secured, Notifier(context.getSharedPreferences("normal", 0)))).build()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val account = EventDaoWrapper(WrapperE(retrofit.create(ComponentE::class.java))).delegate.api
        secured.saveString("user_token", account.login(DataToLogin("driver@example.com", "Secret123", "device-1")).token)
        val profile = StudentDaoWrapper(WrapperC(retrofit.create(ComponentC::class.java))).delegate.api.getProfile()
        val students = profile.value!!.students!!.filterIsInstance<Student>()
        db.studentDao().studentRefresher.insert(students)
        val store = StudentDaoImpl(db.studentDao(), DayStatusRepository(db.dayStatusDao()))
        val buses = SchoolDaoWrapper(WrapperA(retrofit.create(ComponentA::class.java)))

        val rostering = BusRosteringViewModel(buses, store)
        rostering.loadBusRosterings()
        awaitLoaded(rostering)
        assertEquals(false, rostering.isLoading.value)
        val listed = (rostering.busRosterings.value as List<*>).filterIsInstance<BusRostering>()
        assertEquals(listOf("student-1", "student-2"), listed.map { it.studentId })
        assertEquals(emptyList<String>(), rostering.daysOnBus("student-1"))

        // Add student-1 to bus-1 on Monday and Friday: Friday's single seat is then taken.
        val add = BusSelectionViewModel(buses, store)
        add.students.value = students.filter { it.id == "student-1" }
        add.selectBusInfoCoroutine("student-1", null)
        add.selectBus("bus-1")
        add.setDayStatus("MONDAY", DayBusType.SELECTED)
        add.setDayStatus("FRIDAY", DayBusType.SELECTED)
        assertTrue(add.canSubmit.get())
        AddStudentBusCoroutine(add, null).invoke(this)
        assertEquals(null, add.studentIds.value)
        rostering.loadBusRosterings()
        awaitLoaded(rostering)
        assertEquals(listOf("bus-1 MONDAY", "bus-1 FRIDAY"), rostering.daysOnBus("student-1"))

        // For student-2 Friday is full: the warning shows, and asking for it anyway is refused.
        val full = BusSelectionViewModel(buses, store)
        full.students.value = students.filter { it.id == "student-2" }
        full.selectBusInfoCoroutine("student-2", null)
        full.selectBus("bus-1")
        assertEquals(DayBusType.FULL, full.dayStatuses.value!!.first { it.day == "FRIDAY" }.dayBus)
        assertEquals(true, full.hasStudents.value)
        full.setDayStatus("FRIDAY", DayBusType.SELECTED)
        AddStudentBusCoroutine(full, null).invoke(this)
        assertEquals(listOf("FRIDAY"), full.studentIds.value!!.single().details!!.map { it.day })

        BusStudentRemover(rostering, "bus-1", "student-1").run()
        // The remover clears isSaving while its reload is still running.
        awaitLoaded(rostering) { rostering.daysOnBus("student-1").isEmpty() }
        assertEquals(emptyList<String>(), rostering.daysOnBus("student-1"))
        assertTrue(rostering.alerts.value != null)
    }
}
