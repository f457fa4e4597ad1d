package app.login3

import android.app.Application
import android.provider.Settings
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.ActionEventBroadcaster
import app.core.Notifier
import app.dao.DayStatusRepository
import app.dao.EventDaoWrapper
import app.dao.SchoolStudentRepository
import app.dao.StudentDaoImpl
import app.dao.StudentDaoWrapper
import app.data.api.ComponentC
import app.data.api.ComponentE
import app.data.api.ComponentG
import com.valsavel.mobileapp.application.data.local.db.ValsaVelDataBase
import app.device.DeviceInfo
import app.holder.WrapperC
import app.holder.WrapperE
import app.http.AuthTokenInterceptor
import app.network.NetworkClient
import app.repository.StudentRepository
import app.school.flow.QueueModeSender
import backend.BackendServer
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseLogin
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The guardian (magic link) and driver (e-mail and password) logins through StudentStatusViewModel, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuardianAndDriverLoginTest {
    private lateinit var server: BackendServer
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val secured = Notifier(context.getSharedPreferences("secured", 0))
    private val normal = Notifier(context.getSharedPreferences("normal", 0))
    private lateinit var db: ValsaVelDataBase
    private lateinit var students: StudentDaoImpl
    private lateinit var viewModel: StudentStatusViewModel

    @Before
    fun start() {
        server = BackendServer.start(0, BackendServer.DEFAULT_SEED)
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .client(OkHttpClient.Builder().addInterceptor(AuthTokenInterceptor(secured, normal)).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        db = Room.inMemoryDatabaseBuilder(context, ValsaVelDataBase::class.java).allowMainThreadQueries().build()
        val days = DayStatusRepository(db.dayStatusDao())
        students = StudentDaoImpl(db.studentDao(), days)
        val schools = SchoolStudentRepository(db.schoolDao(), students)
        val cron = StudentRepository(retrofit.create(ComponentG::class.java))
        viewModel = StudentStatusViewModel(EventDaoWrapper(WrapperE(retrofit.create(ComponentE::class.java))), NetworkClient(context),
            normal, secured, StudentDaoWrapper(WrapperC(retrofit.create(ComponentC::class.java))), schools, cron, days, students,
            ActionEventBroadcaster(context), DeviceInfo(context), QueueModeSender(cron, students))
    }

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    @Test
    fun driverWithTheRightPasswordReachesTheMainScreen() = runBlocking {
        viewModel.emailLiveData.value = "Driver@Example.com"
        viewModel.busLiveData.value = "Secret123"
        viewModel.login()
        assertNotNull(secured.getString("user_token", null))
        assertEquals(2, students.getAllStudents().size)
        assertNotNull(viewModel.daysEvents.value!!.getContentIfNotHandled())
    }

    @Test
    fun driverWithAWrongPasswordSeesTheServersMessage() = runBlocking {
        viewModel.emailLiveData.value = "driver@example.com"
        viewModel.busLiveData.value = "wrong"
        viewModel.login()
        assertEquals("Wrong e-mail or password", (viewModel.loginErrorEvent.value!!.getContentIfNotHandled() as ApiResponseLogin).message)
        assertNull(secured.getString("user_token", null))
        assertNull(viewModel.daysEvents.value)
    }

    @Test
    fun anEmptyEmailIsRefusedWithoutACall() = runBlocking {
        viewModel.emailLiveData.value = ""
        viewModel.busLiveData.value = "Secret123"
        viewModel.login()
        assertEquals(context.getString(R.string.incomplete_fields), ShadowToast.getTextOfLatestToast())
        assertNull(viewModel.loginErrorEvent.value)
        assertNull(viewModel.daysEvents.value)
    }

    @Test
    fun magicLinkForAKnownAndAnUnknownEmail() = runBlocking {
        viewModel.studentsLiveData.value = "parent@example.com"
        viewModel.checkEmail()
        assertEquals(0, (viewModel.messageLiveData.value as ApiOperationResponse).statusCode)
        viewModel.studentsLiveData.value = "nobody@example.com"
        viewModel.checkEmail()
        assertEquals(1, (viewModel.messageLiveData.value as ApiOperationResponse).statusCode)
    }
}
