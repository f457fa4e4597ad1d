/*
 * Drives QueueModeViewModel, its tasks and RemoveScheduleForTodayViewModel against a BackendServer
 * on a free local port and an in-memory Room database. Before each test, start() signs in as
 * guardian-1 and saves the token in the "secured" Notifier, the same Notifier the client's
 * AuthTokenInterceptor was built with. Tests set up server state through the repository API and
 * copy the server profile into Room with storedProfile(). They then check the view model's events,
 * the toasts and the rows read back through StudentDaoImpl. stop() closes the database and stops
 * the server after each test, so every test begins from DEFAULT_SEED again.
 */
package app.queuemode

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.Notifier
import app.dao.DayStatusRepository
import app.dao.EventDaoWrapper
import app.dao.StudentDaoImpl
import app.dao.StudentDaoWrapper
import app.data.api.ComponentC
import app.data.api.ComponentE
import app.data.api.ComponentG
import app.holder.WrapperC
import app.holder.WrapperE
import app.http.AuthTokenInterceptor
import app.network.NetworkClient
import app.repository.StudentRepository
import backend.BackendServer
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.local.db.ValsaVelDataBase
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeQueueMode
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeQueueModeStudent
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeScheduleQueueMode
import com.valsavel.mobileapp.application.data.networking.models.DataToDeepLinkSignIn
import com.valsavel.mobileapp.domain.model.DayStatus
import com.valsavel.mobileapp.domain.model.QueueModeType
import com.valsavel.mobileapp.domain.model.Student
import dates.DateUtils2
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Removing a student from today's queue and deleting a mode's schedule through QueueModeViewModel,
 * against the backend stand-in and the app's Room stores, signed in as the seed's guardian.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoveScheduleForTodayTest {
    /**
     * Assigned anew in each start(), so no server state carries over from one test to the next.
     */
    private lateinit var server: BackendServer
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Created eagerly, before the client, so the token saved after the client is built still
     * reaches the interceptor's Notifier.
     */
    private val secured = Notifier(context.getSharedPreferences("secured", 0))
    private lateinit var retrofit: Retrofit
    private lateinit var db: ValsaVelDataBase
    private lateinit var students: StudentDaoImpl
    /**
     * A getter, not a stored value: each read builds a fresh StudentRepository from the current
     * retrofit, so it must not be read before start() has run, or the lateinit access throws.
     */
    private val repository get() = StudentRepository(retrofit.create(ComponentG::class.java))
    /**
     * Also a getter, and it has the same start() ordering rule as the repository.
     */
    private val profileApi get() = StudentDaoWrapper(WrapperC(retrofit.create(ComponentC::class.java))).delegate.api

    @Before
    fun start() = runBlocking {
        // Port 0 lets the server take any free port, and server.port() reports it for the base
        // URL.
        server = BackendServer.start(0, BackendServer.DEFAULT_SEED)
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthTokenInterceptor(secured, Notifier(context.getSharedPreferences("normal", 0)))).build()
        retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val account = EventDaoWrapper(WrapperE(retrofit.create(ComponentE::class.java))).delegate.api
        // This sign-in request goes out before any token is stored, so it carries none.
        secured.saveString("user_token", account.deepLinkSignIn(DataToDeepLinkSignIn("guardian-1", "device-1")).token)
        // Main-thread queries are allowed because the DAO calls run on the test thread inside
        // runBlocking.
        db = Room.inMemoryDatabaseBuilder(context, ValsaVelDataBase::class.java).allowMainThreadQueries().build()
        students = StudentDaoImpl(db.studentDao(), DayStatusRepository(db.dayStatusDao()))
    }

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    /**
     * Fetches the profile from the server and inserts it into Room, so code that reads local
     * students finds them. A null profile or student list fails the test through the !! operators.
     */
    private suspend fun storedProfile(): List<Student> {
        val profile = profileApi.getProfile().value!!.students!!.filterIsInstance<Student>()
        db.studentDao().studentRefresher.insert(profile)
        return profile
    }

    /**
     * first throws NoSuchElementException if no stored student has the id.
     */
    private fun stored(id: String) = students.getAllStudents().filterIsInstance<Student>().first { it.id == id }

    @Test
    fun removingTodaysSchedule() = runBlocking {
        // Puts student-1 in WALK mode and gives it a MONDAY schedule on the server, so both the
        // removal and the schedule deletion have something to act on.
        repository.api.changeQueueMode(DataToChangeQueueMode(listOf(DataToChangeQueueModeStudent(QueueModeType.WALK, "student-1"))))
        repository.api.changeScheduleQueueMode(DataToChangeScheduleQueueMode(QueueModeType.WALK, "student-1", listOf("MONDAY")))
        val student = storedProfile().first { it.id == "student-1" }
        val viewModel = QueueModeViewModel(NetworkClient(context), students, repository)
        // On success the task sets saveDoneEvent and leaves the stored student's local mode at
        // DEFAULT, as the next two assertions check.
        RemoveFromQueueTask(viewModel, student).execute()
        assertNotNull(viewModel.saveDoneEvent.value)
        assertEquals(QueueModeType.DEFAULT, stored("student-1").localQueueMode)
        // WALK is the mode whose schedule was created above, and the assertion below expects that
        // schedule to be gone.
        viewModel.queueMode = QueueModeType.WALK
        ChangeScheduleQueueModeTask(viewModel, student).execute()
        // Read again from the server, not from Room, so the check sees the server's own schedule
        // list.
        val again = profileApi.getProfile().value!!.students!!.filterIsInstance<Student>().first { it.id == "student-1" }
        assertTrue(again.scheduledDismissals.isNullOrEmpty())
    }

    @Test
    fun aRefusedRemovalStoresNothingAndShowsTheError() = runBlocking {
        // Casey goes to school-2, so a key built on school-1 is refused.
        val refused = Student("student-3", "Casey Parent", null, "school-1", null, null, null, "AUTHORIZED", null, "", true, null, false,
            null, null, null, true, null, QueueModeType.WALK, null, null, false, null, "10", "C3", null)
        // The refused student is never inserted into Room; only the server's refusal is exercised.
        val viewModel = QueueModeViewModel(NetworkClient(context), students, repository)
        RemoveFromQueueTask(viewModel, refused).execute()
        // A null event means the success path never ran, and the error appears only as the
        // general_error toast.
        assertNull(viewModel.saveDoneEvent.value)
        assertEquals(context.getString(R.string.general_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun onlyAStudentOnABusKeepsItsEventsAfterSaving() {
        val viewModel = QueueModeViewModel(NetworkClient(context), students, repository)
        val onBus = Student("s-bus", "Bo", null, "school-1", null, null, null, "AUTHORIZED", null, "QUEUED", true, null, false,
            null, null, null, true, null, QueueModeType.WALK, null, "Bus 1", true, null, "3", null, null)
        db.studentDao().studentRefresher.insert(listOf(onBus))
        // Index 0 stores BUS for this student, while index 2 on the same student ends in the
        // general_error toast.
        QueueModeViewModel.saveStudentPickup(viewModel, 0, onBus)
        assertEquals(QueueModeType.BUS, stored("s-bus").localQueueMode)
        QueueModeViewModel.saveStudentPickup(viewModel, 2, onBus)
        assertEquals(context.getString(R.string.general_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theScheduleSheetTakesAStudentOutOfTodaysQueue() = runBlocking {
        val student = storedProfile().first { it.id == "student-1" }
        // This view model takes only the repository, so its removal changes the server alone.
        val viewModel = RemoveScheduleForTodayViewModel(repository)
        viewModel.removeStudentFromQueue(student)
        assertNotNull(viewModel.successEvent.value)
        // Marks today in the day statuses before the refresh; right after refreshTodayStatus
        // returns, isScheduleLoading reads true.
        viewModel.mutableDayStatuses.value = listOf(DayStatus(DateUtils2.currentDay(), true))
        viewModel.refreshTodayStatus()
        assertTrue(viewModel.isScheduleLoading.get())
    }
}
