package app.pickup

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.ActionEventBroadcaster
import app.core.Notifier
import app.dao.ClassDaoWrapper
import app.dao.DayStatusRepository
import app.dao.EventDaoWrapper
import app.dao.SchoolStudentRepository
import app.dao.StudentDaoImpl
import app.dao.StudentDaoWrapper
import app.data.api.ComponentC
import app.data.api.ComponentD
import app.data.api.ComponentE
import app.data.api.ComponentG
import app.holder.WrapperC
import app.holder.WrapperD
import app.holder.WrapperE
import app.http.AuthTokenInterceptor
import app.network.NetworkClient
import app.pickup2.PickupDaysViewModel
import app.pickup2.addStudent
import app.repository.StudentRepository
import app.student.manage.ManageStudentViewModel
import app.student.manage.RevokeDriverAccessLambda
import backend.BackendServer
import com.valsavel.mobileapp.application.data.local.db.ValsaVelDataBase
import com.valsavel.mobileapp.application.data.networking.models.DataToDeepLinkSignIn
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCron
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCronStudent
import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseStudentToCron
import com.valsavel.mobileapp.domain.model.DayStatus
import com.valsavel.mobileapp.domain.model.GrantedDriver
import com.valsavel.mobileapp.domain.model.QueueModeStudents
import com.valsavel.mobileapp.domain.model.StudentEarlyRelease
import com.valsavel.mobileapp.domain.model.StudentStatusHistory
import com.valsavel.mobileapp.domain.model.ModeCronType
import com.valsavel.mobileapp.domain.model.QueueModeType
import com.valsavel.mobileapp.domain.model.Student
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Students and Change Pickup jobs through their view models, against the backend stand-in on
 * localhost and the app's Room stores, signed in as the seed's guardian.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudentsJobsTest {
    private lateinit var server: BackendServer
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val secured = Notifier(context.getSharedPreferences("secured", 0))
    private lateinit var retrofit: Retrofit
    private lateinit var db: ValsaVelDataBase
    private lateinit var days: DayStatusRepository
    private lateinit var students: StudentDaoImpl
    private val repository get() = StudentRepository(retrofit.create(ComponentG::class.java))
    private val driverApi get() = StudentDaoWrapper(WrapperC(retrofit.create(ComponentC::class.java)))

    @Before
    fun start() = runBlocking {
        server = BackendServer.start(0, BackendServer.DEFAULT_SEED)
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthTokenInterceptor(secured, Notifier(context.getSharedPreferences("normal", 0)))).build()
        retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val account = EventDaoWrapper(WrapperE(retrofit.create(ComponentE::class.java))).delegate.api
        secured.saveString("user_token", account.deepLinkSignIn(DataToDeepLinkSignIn("guardian-1", "device-1")).token)
        db = Room.inMemoryDatabaseBuilder(context, ValsaVelDataBase::class.java).allowMainThreadQueries().build()
        days = DayStatusRepository(db.dayStatusDao())
        students = StudentDaoImpl(db.studentDao(), days)
    }

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    /** The signed-in user's students as the profile gives them, stored as the app stores them. */
    private suspend fun storeProfile(withoutAlternateIds: Boolean = false): List<Student> {
        val profile = driverApi.delegate.api.getProfile().value!!.students!!.filterIsInstance<Student>()
        if (withoutAlternateIds) profile.forEach { it.alternateId = null }
        db.studentDao().studentRefresher.insert(profile)
        return profile
    }

    private fun stored(id: String) = students.getAllStudents().filterIsInstance<Student>().first { it.id == id }

    private fun pickupViewModel() = PickupViewModel(repository, students,
        ClassDaoWrapper(WrapperD(retrofit.create(ComponentD::class.java)))).apply {
        loadPickupModes(false)
        loadStudentsWithEarlyReleases()
    }

    /** The Change Pickup tab's view model after its sync with the backend has come back. */
    private fun dashboard() = StudentPickupViewModel(NetworkClient(context), students, repository).apply {
        syncStudentStatus()
        val until = System.currentTimeMillis() + 10_000
        while ((earlyReleases.value == null || queueModes.value == null) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun togglingAPickupDayIsKept() = runBlocking {
        storeProfile()
        days.insertDayStatuses(arrayListOf(DayStatus(null, "student-1", "MONDAY", false)))
        val viewModel = PickupDaysViewModel(repository, driverApi, NetworkClient(context), students,
            SchoolStudentRepository(db.schoolDao(), students), days, secured, ActionEventBroadcaster(context))
        viewModel.onDayToggled(DayStatus(null, "student-1", "MONDAY", false))
        assertEquals(listOf(true), days.getDayStatusesByStudent("student-1").map { (it as DayStatus).isSelected })
        assertNotNull(viewModel.refreshEventsView.value)
        viewModel.onDayToggled(DayStatus(null, "student-1", "MONDAY", true))
        assertEquals(listOf(false), days.getDayStatusesByStudent("student-1").map { (it as DayStatus).isSelected })
    }

    @Test
    fun newPickupModeForTwoStudentsIsSavedAndShown() = runBlocking {
        storeProfile(withoutAlternateIds = true)
        val viewModel = pickupViewModel()
        viewModel.studentsView.value!!.filter { it.id in listOf("student-1", "student-2") }.forEach { it.setIsClicked(true) }
        viewModel.pickupModesView.value!!.first { it.queueModeType == QueueModeType.WALK }.isSelected = true
        ChangePickupModeCoroutine(viewModel).invoke(this)
        assertEquals(0, viewModel.queueModeResultView.value!!.statusCode)
        assertFalse(viewModel.isProcessing.get())
        assertEquals(listOf(QueueModeType.WALK, QueueModeType.WALK), listOf("student-1", "student-2").map { stored(it).localQueueMode })
        assertEquals(QueueModeType.DEFAULT, stored("student-3").localQueueMode ?: QueueModeType.DEFAULT)
        val shown = dashboard().queueModes.value!!.filterIsInstance<QueueModeStudents>().single()
        assertEquals(QueueModeType.WALK, shown.queueModeType)
        assertEquals(listOf("student-1", "student-2"), shown.studentList.map { (it as Student).id })
    }

    @Test
    fun earlyReleaseIsSubmittedAndListedWithItsStatus() = runBlocking {
        storeProfile(withoutAlternateIds = true)
        val viewModel = pickupViewModel()
        viewModel.studentsView.value!!.first { it.id == "student-1" }.setIsClicked(true)
        viewModel.comment.value = "Dentist"
        viewModel.isProcessing.set(true)
        val at = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 14); set(Calendar.MINUTE, 5) }.time
        EarlyReleaseSubmitter(at, viewModel).run()
        assertEquals(0, viewModel.earlyReleaseResult.value!!.resultCode)
        assertFalse(viewModel.isProcessing.get())
        val listed = repository.api.getStudentStatusToCron(DataToGetStudentStatusCron(listOf(
            DataToGetStudentStatusCronStudent("student-1", ModeCronType.EARLY_RELEASE)))).value!!.student!![0] as ApiResponseStudentToCron
        assertEquals("14:05", listed.hour)
        assertEquals("PENDING", listed.status)
        val release = dashboard().earlyReleases.value!!.single { it.hour != null }
        assertEquals("14:05", release.hour)
        val student = release.students!!.single() as StudentEarlyRelease
        assertEquals("student-1", student.studentId)
        assertEquals("EARLY_RELEASE", (student.events!!.last() as StudentStatusHistory).status)
    }

    @Test
    fun revokingAGrantedDriver() = runBlocking {
        val student = storeProfile().first { it.id == "student-2" }
        val driver = student.grantedDrivers!!.filterIsInstance<GrantedDriver>().first { it.id == "driver-1" }
        val viewModel = ManageStudentViewModel(repository, days, NetworkClient(context))
        viewModel.selectedStudent.value = student
        RevokeDriverAccessLambda(viewModel, driver, student).invoke(this)
        assertTrue(student.grantedDrivers!!.filterIsInstance<GrantedDriver>().none { it.id == "driver-1" })
        assertTrue((viewModel.studentDriversView.value as List<*>).none { (it as? GrantedDriver)?.id == "driver-1" })
        val again = driverApi.delegate.api.getProfile().value!!.students!!.filterIsInstance<Student>().first { it.id == "student-2" }
        assertTrue(again.grantedDrivers!!.filterIsInstance<GrantedDriver>().none { it.id == "driver-1" })
    }

    @Test
    fun addingAStudentByItsCode() = runBlocking {
        val viewModel = PickupDaysViewModel(repository, driverApi, NetworkClient(context), students,
            SchoolStudentRepository(db.schoolDao(), students), days, secured, ActionEventBroadcaster(context))
        viewModel.addStudent("student-4", "encrypted-4")
        assertEquals(0, (viewModel.pickupEventsView.value!!.content as ApiOperationResponse).statusCode)
        viewModel.addStudent("student-9", "encrypted-9")
        assertEquals(1, (viewModel.pickupEventsView.value!!.content as ApiOperationResponse).statusCode)
    }
}
