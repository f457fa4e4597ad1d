package app.pickup

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.util.Base64
import app.crypto.CipherHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.valsavel.mobileapp.presentation.screens.general.QrCodeScannerActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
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
import app.dao.CarInformationQuery
import app.device.DeviceInfo
import app.home2.HomeViewModel
import app.home2.SetDaysTask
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
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.domain.model.DayStatus
import com.valsavel.mobileapp.domain.model.ScheduleQueueModeStudent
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
import org.junit.Assert.assertNull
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
    fun togglingAPickupDayIsKeptAndSent() = runBlocking {
        storeProfile()
        days.insertDayStatuses(arrayListOf(DayStatus(null, "student-2", "MONDAY", false)))
        val viewModel = PickupDaysViewModel(repository, driverApi, NetworkClient(context), students,
            SchoolStudentRepository(db.schoolDao(), students), days, secured, ActionEventBroadcaster(context))
        viewModel.onDayToggled(DayStatus(null, "student-2", "MONDAY", false))
        assertEquals(listOf(true), days.getDayStatusesByStudent("student-2").map { (it as DayStatus).isSelected })
        assertNotNull(viewModel.refreshEventsView.value)
        // The tab answers the refresh event by sending every student's days (CallbackHandler 8).
        val home = HomeViewModel(driverApi, secured, students, SchoolStudentRepository(db.schoolDao(), students), days,
            CarInformationQuery(db.carInformationDao()), NetworkClient(context), DeviceInfo(context))
        SetDaysTask(home).run()
        val sent = driverApi.delegate.api.getProfile().value!!.students!!.filterIsInstance<Student>().first { it.id == "student-2" }
        assertEquals(listOf("MONDAY"), sent.studentDays)
        viewModel.onDayToggled(DayStatus(null, "student-2", "MONDAY", true))
        assertEquals(listOf(false), days.getDayStatusesByStudent("student-2").map { (it as DayStatus).isSelected })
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

    /** What the scanner screen returns for a picture the camera stand-in hands it. */
    private fun scanned(picture: File): String? {
        System.setProperty("camera.image", picture.path)
        try {
            val scanner = Robolectric.buildActivity(QrCodeScannerActivity::class.java).setup().get()
            scanner.cameraExecutor.submit {}.get()
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(scanner).resultIntent?.getStringExtra("barcode_scanner_result")
        } finally {
            System.clearProperty("camera.image")
        }
    }

    private fun qrPicture(text: String?): File {
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 240, 240) }
        for (x in 0 until 240) for (y in 0 until 240) image.setRGB(x, y, if (matrix?.get(x, y) == true) 0 else 0xFFFFFF)
        return File.createTempFile("card", ".png").also { ImageIO.write(image, "png", it) }
    }

    @Test
    fun aQrPictureOfAStudentsCodeAddsTheStudent() = runBlocking {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(CipherHelper.getKey(), "AES"), IvParameterSpec(CipherHelper.getInitVector()))
        val code = Base64.encodeToString(cipher.doFinal("q8Zr1LmX0pT4vN2cstudent-4".toByteArray()), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val link = Uri.parse(scanned(qrPicture("https://link.studentpickup.example/?s=$code"))!!)
        // As LauncherResultHandler reads the scanner's result.
        val raw = link.getQueryParameter("s")!!
        val studentId = String(CipherHelper(16).decrypt(raw, CipherHelper.getKey(), Cipher.DECRYPT_MODE, CipherHelper.getInitVector())).substring(16)
        val viewModel = PickupDaysViewModel(repository, driverApi, NetworkClient(context), students,
            SchoolStudentRepository(db.schoolDao(), students), days, secured, ActionEventBroadcaster(context))
        viewModel.addStudent(studentId, raw)
        assertEquals(0, (viewModel.pickupEventsView.value!!.content as ApiOperationResponse).statusCode)
        viewModel.addStudent("student-9", "encrypted-9")
        assertEquals(1, (viewModel.pickupEventsView.value!!.content as ApiOperationResponse).statusCode)
        assertNull(scanned(qrPicture(null)))
        assertEquals(context.getString(R.string.qr_code_scanner_no_code), ShadowToast.getTextOfLatestToast())
    }

    // ---- rules the jobs rest on ----

    @Test
    fun earlyReleaseIsOfferedOnlyWhenAStudentMayUseItAndDefaultOnlyWhenAsked() = runBlocking {
        storeProfile(withoutAlternateIds = true)
        val viewModel = pickupViewModel()
        assertEquals(listOf(QueueModeType.EARLY_RELEASE, QueueModeType.ABSENT, QueueModeType.WALK, QueueModeType.AFTERCARE),
            viewModel.pickupModesView.value!!.map { it.queueModeType })
        viewModel.loadPickupModes(true)
        assertEquals(QueueModeType.DEFAULT, viewModel.pickupModesView.value!!.last().queueModeType)
        assertEquals(listOf("student-1", "student-2", "student-3"), viewModel.studentsView.value!!.map { it.id })
    }

    @Test
    fun aChangeWithoutAStudentAsksForTheMissingFieldsAndSendsNothing() = runBlocking {
        storeProfile(withoutAlternateIds = true)
        val viewModel = pickupViewModel()
        ChangePickupModeCoroutine(viewModel).invoke(this)
        assertEquals(R.string.incomplete_fields, viewModel.errorMessageView.value!!.content)
        assertNull(viewModel.queueModeResultView.value)
    }

    @Test
    fun aReleasedStudentBlocksAWholeWeekChange() = runBlocking {
        storeProfile(withoutAlternateIds = true)
        val viewModel = pickupViewModel()
        viewModel.studentsView.value!!.first { it.id == "student-1" }.apply { setIsClicked(true); studentStatus = "RELEASED" }
        viewModel.pickupModesView.value!!.first { it.queueModeType == QueueModeType.WALK }.isSelected = true
        ChangePickupModeCoroutine(viewModel).invoke(this)
        assertEquals(R.string.fragment_add_or_edit_pickup_mode_student_already_released, viewModel.errorMessageView.value!!.content)
        assertNull(viewModel.queueModeResultView.value)
        assertFalse(viewModel.isProcessing.get())
    }

    @Test
    fun aScheduleForTodayInAnotherModeIsAConflictToConfirm() = runBlocking {
        storeProfile(withoutAlternateIds = true)
        val viewModel = pickupViewModel()
        val student = viewModel.studentsView.value!!.first { it.id == "student-1" }.apply { setIsClicked(true) }
        viewModel.scheduleQueueModes.add(ScheduleQueueModeStudent(QueueModeType.ABSENT, student, listOf(dates.DateUtils2.currentDay())))
        viewModel.pickupModesView.value!!.first { it.queueModeType == QueueModeType.WALK }.isSelected = true
        ChangePickupModeCoroutine(viewModel).invoke(this)
        assertEquals(listOf("student-1"), viewModel.filteredStudentsView.value!!.content)
        assertNull(viewModel.queueModeResultView.value)
    }

    @Test
    fun anEarlyReleaseTheSchoolRefusesIsReportedAndClearsTheSpinner() = runBlocking {
        storeProfile(withoutAlternateIds = true)
        val viewModel = pickupViewModel()
        viewModel.studentsView.value!!.first { it.id == "student-3" }.setIsClicked(true)
        viewModel.isProcessing.set(true)
        EarlyReleaseSubmitter(Calendar.getInstance().time, viewModel).run()
        assertEquals(3, viewModel.earlyReleaseResult.value!!.resultCode)
        assertFalse(viewModel.isProcessing.get())
    }

    @Test
    fun aRevokeTheServerRefusesKeepsTheDriver() = runBlocking {
        val student = storeProfile().first { it.id == "student-2" }
        val driver = student.grantedDrivers!!.filterIsInstance<GrantedDriver>().first { it.id == "driver-1" }
        val account = EventDaoWrapper(WrapperE(retrofit.create(ComponentE::class.java))).delegate.api
        secured.saveString("user_token", account.login(com.valsavel.mobileapp.application.data.networking.models.DataToLogin("driver@example.com", "Secret123", "d")).token)
        val viewModel = ManageStudentViewModel(repository, days, NetworkClient(context))
        RevokeDriverAccessLambda(viewModel, driver, student).invoke(this)
        assertTrue(student.grantedDrivers!!.filterIsInstance<GrantedDriver>().any { it.id == "driver-1" })
    }
}
