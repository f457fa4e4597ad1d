/*
 * Builds a HomeViewModel by hand over an in-memory Room database and a Retrofit client aimed at a
 * BackendServer, then checks what SetDaysTask uploads. The client's AuthTokenInterceptor reads the
 * token from the same secured Notifier the test writes after logging in, so the login has to come
 * before any other call. One local student and three day statuses are seeded first. After the task
 * runs, the backend's profile is read back, and only the selected days are expected, in their
 * stored order.
 */
package app.home2

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.Notifier
import app.dao.CarInformationQuery
import app.dao.DayStatusRepository
import app.dao.SchoolStudentRepository
import app.dao.StudentDaoImpl
import app.dao.StudentDaoWrapper
import app.data.api.ComponentC
import app.data.api.ComponentE
import app.device.DeviceInfo
import app.holder.WrapperC
import app.http.AuthTokenInterceptor
import app.network.NetworkClient
import backend.BackendServer
import com.valsavel.mobileapp.application.data.local.db.ValsaVelDataBase
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin
import com.valsavel.mobileapp.domain.model.DayStatus
import com.valsavel.mobileapp.domain.model.Student
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Pickup days chosen on the phone reach the backend stand-in through the main view model's SetDaysTask. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetDaysTaskTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Port 0 lets the server take any free port, and the base URL reads it back through
     * server.port(). Parallel runs therefore cannot clash on a fixed port.
     */
    private val server = BackendServer.start(0, BackendServer.DEFAULT_SEED)
    private val secured = Notifier(context.getSharedPreferences("secured", 0))
    /**
     * The interceptor gets this exact secured Notifier instance, so the token saved in the test is
     * the one sent on later calls.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
        .client(OkHttpClient.Builder().addInterceptor(AuthTokenInterceptor(secured, Notifier(context.getSharedPreferences("normal", 0)))).build())
        .addConverterFactory(GsonConverterFactory.create()).build()
    /**
     * The database lives in memory and is dropped on close. allowMainThreadQueries is needed
     * because the DAO calls run on the test thread inside runBlocking.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ValsaVelDataBase::class.java).allowMainThreadQueries().build()

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh server and database, and
     * this releases both.
     */
    @After
    fun stop() {
        db.close()
        server.stop()
    }

    @Test
    fun selectedDaysAreSent() = runBlocking {
        // Logs in and stores the token under "user_token", the key the interceptor reads. Without
        // it, the upload below would be refused.
        secured.saveString("user_token", retrofit.create(ComponentE::class.java).login(DataToLogin("driver@example.com", "Secret123", "d")).token)
        val days = DayStatusRepository(db.dayStatusDao())
        val students = StudentDaoImpl(db.studentDao(), days)
        db.studentDao().studentRefresher.insert(listOf(Student("student-1", "Ana", null, "sc1", null, null, null, "AUTHORIZED", null, "", true,
            null, false, null, null, null, false, null, null, null, null, false, listOf("MONDAY"), "1", null, null)))
        // Monday and Friday are selected and Tuesday is not. With these rows the expected upload
        // is MONDAY then FRIDAY.
        days.insertDayStatuses(arrayListOf(DayStatus(null, "student-1", "MONDAY", true), DayStatus(null, "student-1", "TUESDAY", false),
            DayStatus(null, "student-1", "FRIDAY", true)))
        val api = retrofit.create(ComponentC::class.java)
        val viewModel = HomeViewModel(StudentDaoWrapper(WrapperC(api)), secured, students, SchoolStudentRepository(db.schoolDao(), students),
            days, CarInformationQuery(db.carInformationDao()), NetworkClient(context), DeviceInfo(context))

        // The read-back comes straight after this call, so the test expects run() to have finished
        // the upload when it returns.
        SetDaysTask(viewModel).run()

        // Reads the backend's own record of the student rather than the local rows.
        val sent = api.getProfile().value.students.map { it as Student }.first { it.id == "student-1" }.studentDays
        // Tuesday is left out because it was stored unselected.
        assertEquals(listOf("MONDAY", "FRIDAY"), sent)
    }
}
