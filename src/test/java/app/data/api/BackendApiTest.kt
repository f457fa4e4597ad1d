/*
 * Runs the backend's endpoints through the wrapper chains the app uses, one Retrofit interface per
 * area, against a BackendServer that is started on a free port before each test and stopped after
 * it. The sign-in helpers store the returned token under "user_token" in a Notifier, and
 * AuthTokenInterceptor reads it from that same Notifier on every later request. A test's calls
 * therefore run as whoever signed in last. Body-level refusals are checked through status or
 * result codes, HTTP-level ones through refusedWith, and geofence calls through the Response code.
 */
package app.data.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.Notifier
import app.dao.CarDaoWrapper
import app.dao.ClassDaoWrapper
import app.dao.EventDaoWrapper
import app.dao.QueueDaoWrapper
import app.dao.SchoolDaoWrapper
import app.dao.StudentDaoWrapper
import app.holder.WrapperA
import app.holder.WrapperB
import app.holder.WrapperC
import app.holder.WrapperD
import app.holder.WrapperE
import app.holder.WrapperF
import app.http.AuthTokenInterceptor
import app.repository.StudentRepository
import backend.BackendServer
import com.valsavel.mobileapp.application.data.networking.models.*
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseSchoolToCron
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseStudentToCron
import com.valsavel.mobileapp.application.data.networking.responses.ResultCodePhoneValidation
import com.valsavel.mobileapp.domain.model.BusCapacity
import com.valsavel.mobileapp.domain.model.BusInfo
import com.valsavel.mobileapp.domain.model.BusRostering
import com.valsavel.mobileapp.domain.model.ModeCronType
import com.valsavel.mobileapp.domain.model.NotificationBusRosteringType
import com.valsavel.mobileapp.domain.model.QueueModeType
import com.valsavel.mobileapp.domain.model.ScheduledDismissals
import com.valsavel.mobileapp.domain.model.Student
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each backend call through the holders the app reaches it by, against the stand-in on localhost:
 * one accepted and one refused request per call. Each test gets a freshly seeded server; the token
 * goes through the app's AuthTokenInterceptor from the secured preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendApiTest {
    private lateinit var server: BackendServer
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is a plain preference file named "secured", opened with mode 0 (MODE_PRIVATE), so the
     * token is stored unencrypted here. The interceptor is given this same Notifier, so a token
     * written by a sign-in is seen on the next request.
     */
    private val secured = Notifier(context.getSharedPreferences("secured", 0))
    private var token: String?
        get() = secured.getString("user_token", null)
        set(value) = secured.saveString("user_token", value)
    private lateinit var retrofit: Retrofit

    /**
     * Each getter builds a new Retrofit proxy and wrapper chain on every read, always over the
     * current retrofit, so none of them may be read before start() sets it.
     */
    private val account get() = EventDaoWrapper(WrapperE(retrofit.create(ComponentE::class.java))).delegate.api
    private val driver get() = StudentDaoWrapper(WrapperC(retrofit.create(ComponentC::class.java))).delegate.api
    private val students get() = StudentRepository(retrofit.create(ComponentG::class.java)).api
    private val earlyRelease get() = ClassDaoWrapper(WrapperD(retrofit.create(ComponentD::class.java))).delegate.api
    private val buses get() = SchoolDaoWrapper(WrapperA(retrofit.create(ComponentA::class.java))).delegate.api
    private val geofence get() = CarDaoWrapper(WrapperB(retrofit.create(ComponentB::class.java))).delegate.api
    private val phone get() = QueueDaoWrapper(WrapperF(retrofit.create(ComponentF::class.java))).delegate.api

    @Before
    fun start() {
        // Port 0 lets the system choose a free port, which port() then reports for the base URL.
        server = BackendServer.start(0, BackendServer.DEFAULT_SEED)
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthTokenInterceptor(secured, Notifier(context.getSharedPreferences("normal", 0)))).build()
        // Retrofit requires the base URL to end with "/"; the Gson converter maps the request and
        // response models to and from JSON.
        retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @After
    fun stop() = server.stop()

    private suspend fun signInDriver() {
        token = account.login(DataToLogin("driver@example.com", "Secret123", "device-1")).token
    }

    private suspend fun signInGuardian() {
        token = account.deepLinkSignIn(DataToDeepLinkSignIn("guardian-1", "device-1")).token
    }

    /**
     * Passes only if the call fails with an HttpException carrying that exact code. A normal
     * return raises an AssertionError, which the catch does not take, and any other exception also
     * fails the test.
     */
    private fun refusedWith(code: Int, call: suspend () -> Unit) = runBlocking {
        try {
            call()
            throw AssertionError("expected HTTP $code")
        } catch (e: HttpException) {
            assertEquals(code, e.code())
        }
    }

    @Test
    fun accounts() = runBlocking {
        // A wrong password comes back as a normal response with status code 1, not as an HTTP
        // error.
        assertEquals(1, account.login(DataToLogin("driver@example.com", "wrong", "d")).statusCode)
        signInDriver()
        assertTrue(token!!.isNotEmpty())
        assertEquals(0, account.signUp(DataToSignUp("new@example.com", "Nia", "New", "Secret123", "d")).statusCode)
        // Signing up again with the driver's address is refused with code 2, unlike the code 1 of
        // a bad login.
        assertEquals(2, account.signUp(DataToSignUp("driver@example.com", "D", "D", "Secret123", "d")).statusCode)
        assertEquals("MAGIC_LINK_SENT", account.checkEmail(DataToCommonServicesEmail("parent@example.com")).messageCode)
        assertEquals("PASSWORD_REQUIRED", account.checkEmail(DataToCommonServicesEmail("driver@example.com")).messageCode)
        assertEquals(1, account.checkEmail(DataToCommonServicesEmail("nobody@example.com")).statusCode)
        assertEquals(1, account.sendEmail(DataToCommonServicesEmail("nobody@example.com")).statusCode)
        assertEquals(1, account.deepLinkSignIn(DataToDeepLinkSignIn("driver-1", "d")).statusCode)
        assertEquals(1, account.changePassword(DataToChangePassword("driver@example.com", "wrong", "Newpass1")).statusCode)
        assertEquals(0, account.changePassword(DataToChangePassword("driver@example.com", "Secret123", "Newpass1")).statusCode)
        assertEquals(0, account.login(DataToLogin("driver@example.com", "Newpass1", "d")).statusCode)
        // After logout for device-1, the same stored token is refused with 401.
        assertEquals(0, account.logout(DataToLogout("device-1")).statusCode)
        refusedWith(401) { driver.getProfile() }
        signInGuardian()
        // The guardian's token deletes that account, and the same token is then refused with 401
        // on a second delete.
        assertEquals(0, account.deleteAccount().resultCode)
        refusedWith(401) { account.deleteAccount() }
        assertEquals(0, account.sendEmail(DataToCommonServicesEmail("driver@example.com")).statusCode)
        // After the reset email to the driver's address, the password set through changePassword
        // no longer signs in.
        assertEquals(1, account.login(DataToLogin("driver@example.com", "Newpass1", "d")).statusCode)
    }

    @Test
    fun profileAndDriver() = runBlocking {
        refusedWith(401) { driver.getDriver() }
        signInDriver()
        val profile = driver.getProfile().value!!.students!!.filterIsInstance<Student>()
        assertEquals(listOf("student-1", "student-2"), profile.map { it.id })
        assertEquals("AUTHORIZED", profile[0].statusAuthorization)
        assertEquals("Maple Elementary", profile[0].schoolName)
        // There is one unread message at first; after getNotifications returns its two entries,
        // the count reads zero.
        assertEquals(1, driver.getDriver().unreadMessages)
        assertEquals(0, driver.updateDriver(DataToEditDriver("driver-1", "Dana", "Lee", "dana@example.com", false)).statusCode)
        // Editing another user's id, guardian-1, while signed in as the driver gives status 1, and
        // so does saving an empty push token.
        assertEquals(1, driver.updateDriver(DataToEditDriver("guardian-1", "X", "Y", "x@example.com", true)).statusCode)
        assertEquals(0, driver.saveToken(DataToSaveToken("push-1", "device-1")).statusCode)
        assertEquals(1, driver.saveToken(DataToSaveToken("", "device-1")).statusCode)
        assertEquals(0, driver.setDays(DataToSetDays(arrayListOf(StudentDays("student-2", arrayListOf("MONDAY"))))).statusCode)
        // The days set for student-2 show up in the second profile entry on the next fetch.
        assertEquals(listOf("MONDAY"), (driver.getProfile().value!!.students!![1] as Student).studentDays)
        assertEquals(2, driver.getNotifications().size)
        assertEquals(0, driver.getDriver().unreadMessages)
    }

    @Test
    fun studentsAndQueue() = runBlocking {
        signInDriver()
        // student-3 is asked for, but only student-1 is answered, together with school-1 as the
        // first school.
        val pickup = students.getStudentStatusToCron(DataToGetStudentStatusCron(listOf(
            DataToGetStudentStatusCronStudent("student-1", ModeCronType.PICKUP),
            DataToGetStudentStatusCronStudent("student-3", ModeCronType.PICKUP))))
        assertEquals(listOf("student-1"), pickup.value!!.student!!.filterIsInstance<ApiResponseStudentToCron>().map { it.studentId })
        assertEquals("school-1", (pickup.value!!.schools!![0] as ApiResponseSchoolToCron).schoolId)
        assertEquals(0, students.addStudent(DataToAddStudent("student-4")).statusCode)
        assertEquals(1, students.addStudent(DataToAddStudent("student-9")).statusCode)
        val authorization = DataToGetStudentStatusCron(listOf(DataToGetStudentStatusCronStudent("student-4", ModeCronType.AUTHORIZATION)))
        // The test expects two identical authorization polls for the newly added student-4 to read
        // PENDING first and then AUTHORIZED.
        assertEquals("PENDING", (students.getStudentStatusToCron(authorization).value!!.student!![0] as ApiResponseStudentToCron).status)
        assertEquals("AUTHORIZED", (students.getStudentStatusToCron(authorization).value!!.student!![0] as ApiResponseStudentToCron).status)
        assertEquals(1, students.addAlternateStudent(DataToAddAlternateStudent("ZZ")).resultCode)
        assertEquals(0, students.addAlternateStudent(DataToAddAlternateStudent("C3")).resultCode)

        val modes = students.changeQueueMode(DataToChangeQueueMode(listOf(
            DataToChangeQueueModeStudent(QueueModeType.AFTERCARE, "student-1"),
            DataToChangeQueueModeStudent(QueueModeType.WALK, "student-3")))).value!!.status!!
        // executed comes back per student in request order: the aftercare change for student-1
        // runs, and the walk change for student-3 does not.
        assertEquals(listOf(true, false), modes.map { it.executed })
        assertEquals(0, students.changeScheduleQueueMode(DataToChangeScheduleQueueMode(QueueModeType.BUS, "student-1", listOf("MONDAY"))).resultCode)
        assertEquals(1, students.changeScheduleQueueMode(DataToChangeScheduleQueueMode(QueueModeType.BUS, "student-3", listOf("MONDAY"))).resultCode)
        // The MONDAY bus schedule set for student-1 is read back from the profile's first student.
        val schedule = (driver.getProfile().value!!.students!![0] as Student).scheduledDismissals!![0] as ScheduledDismissals
        assertEquals(listOf("MONDAY"), schedule.daysOfWeek)
        assertEquals(1, students.removeQueueStudent("school-2", DataToRemoveQueueStudent(listOf("student-1"))).statusCode)
        assertEquals(0, students.removeQueueStudent("school-1A1", DataToRemoveQueueStudent(listOf("student-1"))).statusCode)

        // The same revoke request is refused (false) for the driver and accepted (true) once the
        // guardian signs in.
        assertEquals(false, students.revokeAuthorization(DataToRevokeAuthorization("driver-1", "student-2")).value)
        signInGuardian()
        assertEquals(true, students.revokeAuthorization(DataToRevokeAuthorization("driver-1", "student-2")).value)
    }

    @Test
    fun earlyRelease() = runBlocking {
        signInGuardian()
        // The result codes are 1 for an hour written as "2pm", 3 for student-3, and 0 for a valid
        // 24-hour time for student-1.
        assertEquals(1, earlyRelease.createEarlyRelease(DataToEarlyRelease("2pm", "Dentist", arrayListOf("student-1"))).resultCode)
        assertEquals(3, earlyRelease.createEarlyRelease(DataToEarlyRelease("14:05", "Dentist", arrayListOf("student-3"))).resultCode)
        assertEquals(0, earlyRelease.createEarlyRelease(DataToEarlyRelease("14:05", "Dentist", arrayListOf("student-1"))).resultCode)
        // only the students with an early release are answered
        val statuses = students.getStudentStatusToCron(DataToGetStudentStatusCron(listOf(
            DataToGetStudentStatusCronStudent("student-1", ModeCronType.EARLY_RELEASE),
            DataToGetStudentStatusCronStudent("student-2", ModeCronType.EARLY_RELEASE)))).value!!.student!!
        // The hour field holds the time of the early release created above.
        assertEquals(listOf("14:05"), statuses.map { (it as ApiResponseStudentToCron).hour })
    }

    @Test
    fun busesAndRostering() = runBlocking {
        signInDriver()
        assertEquals(listOf("bus-1"), buses.getBuses("school-1").map { it.id })
        val added = buses.addStudents(DataToAddStudentBus(arrayListOf(
            StudentBus("bus-1", listOf("MONDAY", "FRIDAY"), NotificationBusRosteringType.NONE, "student-1"),
            StudentBus("bus-1", listOf("FRIDAY"), NotificationBusRosteringType.NONE, "student-2"))))
        assertEquals(1, added.resultCode)
        // With resultCode 1, the second student's only detail, its FRIDAY entry, reports inserted
        // as false.
        assertEquals(listOf(false), added.result!!.students!![1].details!!.map { it.inserted })
        // Friday's count of 1 fits that trace: student-1 was added on Monday and Friday, and
        // student-2 on no day.
        assertEquals(1, buses.getBuses("school-1")[0].capacity!!.filterIsInstance<BusCapacity>().first { it.day == "FRIDAY" }.studentCount)
        val rosters = buses.getStudentsInBuses(DataToGetStudentsInBuses(arrayListOf("student-1", "student-2"))).result!!.filterIsInstance<BusRostering>()
        assertEquals(listOf("bus-1"), rosters[0].busInfo!!.filterIsInstance<BusInfo>().map { it.id })
        assertEquals("student-1", rosters[0].studentId)
        assertEquals(0, buses.removeStudentBus(DataToRemoveStudentBus("bus-1", "student-1")).resultCode)
        // Removing the same student twice gives 0, then 2 once nothing is left to remove.
        assertEquals(2, buses.removeStudentBus(DataToRemoveStudentBus("bus-1", "student-1")).resultCode)
    }

    @Test
    fun geofence() = runBlocking {
        signInDriver()
        val entered = geofence.enterGeofence(DataToEnterOrExitGeoFence(false, null, "school-1", listOf("student-1"), CarColor("#FF0000", "Red")))
        // Geofence calls return a Retrofit Response, so the body is read through body() and an
        // HTTP failure shows in code() instead of as an HttpException.
        assertEquals("QUEUED", entered.body()!!.value!!.students!![0].studentStatus)
        val exited = geofence.exitGeofence(DataToEnterOrExitGeoFence(null, null, "school-1", listOf("student-1"), null))
        // Leaving the geofence clears the student's status to an empty string.
        assertEquals("", exited.body()!!.value!!.students!![0].studentStatus)
        assertEquals(404, geofence.enterGeofence(DataToEnterOrExitGeoFence(false, null, "school-9", listOf("student-1"), null)).code())
        // An unknown pickup id, pickup-9, gives status 2, while pickup-1 is accepted.
        assertEquals(2, geofence.submitPickupArea(DataToEnterPickupArea("school-1", listOf("student-1"), "pickup-9", "Front", false, null)).body()!!.statusCode)
        assertEquals(0, geofence.submitPickupArea(DataToEnterPickupArea("school-1", listOf("student-1"), "pickup-1", "Front", false, null)).body()!!.statusCode)
        val alternate = geofence.submitAlternateDismissal(DataToEnterAlternateDismissalGeofence("alt-1", "school-1", listOf("student-2")))
        // The alternate dismissal answers with the dismissal id for the student sent.
        assertEquals("alt-1", alternate.body()!!.value!!.students!![0].dismissalId)
    }

    @Test
    fun phoneNumber() = runBlocking {
        signInDriver()
        // A three-digit number fails validation with PHONE_NUMBER_ERROR.
        assertEquals(ResultCodePhoneValidation.PHONE_NUMBER_ERROR, phone.validatePhoneNumber(DataToSendPhoneNumber("555")).resultCode)
        val log = ByteArrayOutputStream()
        val out = System.out
        // The server prints the verification code to standard output. System.out is swapped for an
        // autoflushing buffer so the text can be searched, and it is restored in finally even if
        // the assertion fails.
        System.setOut(PrintStream(log, true))
        try {
            assertEquals(ResultCodePhoneValidation.OPERATION_SUCCESS, phone.resendPhoneCode(DataToSendPhoneNumber("+15555550111")).resultCode)
        } finally {
            System.setOut(out)
        }
        // Takes the six digits after "code is"; the !! fails the test if no code was printed.
        val code = Regex("code is (\\d{6})").find(log.toString())!!.groupValues[1]
        // A wrong code leaves the number in PENDING_VERIFICATION, while the printed one completes
        // it, after which the driver's profile has a phone number.
        assertEquals(ResultCodePhoneValidation.PENDING_VERIFICATION, phone.verifyPhoneCode(DataToVerifyCode("+15555550111", "000000")).resultCode)
        assertEquals(ResultCodePhoneValidation.OPERATION_SUCCESS, phone.verifyPhoneCode(DataToVerifyCode("+15555550111", code)).resultCode)
        assertFalse(driver.getDriver().phoneNumber.isNullOrEmpty())
    }
}
