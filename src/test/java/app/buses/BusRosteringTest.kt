package app.buses

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.bus.AddOrEditBusRosteringFragment
import app.core.StorageKind
import app.databinding.BusRosteringBinding
import backend.actAsPhone
import backend.startOnAppPort
import backend.waitUntil
import com.valsavel.mobileapp.presentation.screens.main.MainActivity
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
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
import com.valsavel.mobileapp.application.data.networking.models.DataToDeepLinkSignIn
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentsInBuses
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin
import com.valsavel.mobileapp.R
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Bus Rostering tab: a rostering added and edited from its sheet (a full day once), and, through the view
 * models against the backend stand-in and the app's Room store, a rostering listed and removed.
 */
@RunWith(RobolectricTestRunner::class)
class BusRosteringTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = startOnAppPort()
    private val db = Room.inMemoryDatabaseBuilder(context, ValsaVelDataBase::class.java).allowMainThreadQueries().build()
    private var screen: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        // a screen left open keeps calling the backend from the next test's time
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The Bus tab of the main screen as the splash opens it for the signed-in guardian, once it lists the rosterings. */
    private fun openBusTab(): BusRosteringFragment {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<Notifier>(named(StorageKind.SECURED))
                .saveString("user_token", koin.get<ComponentE>().deepLinkSignIn(DataToDeepLinkSignIn("guardian-1", "device-1")).token)
            val students = koin.get<StudentDaoWrapper>().delegate.api.getProfile().value!!.students!!
            koin.get<ValsaVelDataBase>().studentDao().studentRefresher.insert(students.filterIsInstance<Student>())
        }
        actAsPhone(context)
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { screen = it }.setup().get()
        waitUntil { true }
        activity.selectTab(3, false)
        lateinit var tab: BusRosteringFragment
        waitUntil {
            tab = activity.supportFragmentManager.fragments.filterIsInstance<BusRosteringFragment>().single()
            tab.getViewModel().busRosterings.value != null
        }
        return tab
    }

    /** Taps the row or button that shows [text]. */
    private fun tap(root: View, text: String) {
        var view: View = views(root).single { it is TextView && it.text.toString() == text && it.isShown }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Runs the main looper task by task until the sheet's dialog is in its window, then lays the sheet out: on a
     * phone the window's first layout runs before the dialog's show message, which sizes the sheet to its content.
     */
    private fun openSheet(tab: BusRosteringFragment, open: () -> Any): AddOrEditBusRosteringFragment {
        open()
        var sheet: AddOrEditBusRosteringFragment? = null
        while (sheet?.dialog?.isShowing != true) {
            shadowOf(Looper.getMainLooper()).runOneTask()
            sheet = tab.childFragmentManager.findFragmentByTag("AddOrEditBusRosteringFragment") as AddOrEditBusRosteringFragment?
        }
        val window = tab.requireActivity().window.decorView
        sheet.dialog!!.window!!.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(window.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(window.height, View.MeasureSpec.EXACTLY))
            layout(0, 0, window.width, window.height)
        }
        waitUntil { true }
        return sheet
    }

    /** The days the backend has [studentId] on bus-1. */
    private fun daysAtBackend(studentId: String) = runBlocking {
        GlobalContext.get().get<ComponentA>().getStudentsInBuses(DataToGetStudentsInBuses(arrayListOf(studentId))).result!!
            .filterIsInstance<BusRostering>().single().busInfo!!.filterIsInstance<BusInfo>().filter { it.id == "bus-1" }.flatMap { it.days!! }
    }

    /** Picks the student, Bus 1 and the days on the sheet, reads it ([check]), then saves; the sheet closes. */
    private fun fillAndSave(sheet: AddOrEditBusRosteringFragment, student: String?, vararg days: String, check: (View) -> Unit = {}) {
        val root = sheet.dialog!!.window!!.decorView
        if (student != null) {
            tap(root, student)
            waitUntil { texts(root).contains("Bus 1") }
            tap(root, "Bus 1")
        }
        waitUntil { texts(root).contains("Mon") }
        days.forEach { tap(root, it) }
        check(root)
        tap(root, "Save")
        waitUntil { !sheet.isAdded }
    }

    @Test
    fun addedAndEditedFromTheSheet() {
        val tab = openBusTab()
        val add = { (tab.binding as BusRosteringBinding).addBus.performClick() }
        fillAndSave(openSheet(tab, add), "Alex Parent", "Mon", "Fri")
        assertEquals(listOf("MONDAY", "FRIDAY"), daysAtBackend("student-1"))

        // The row's edit button opens the sheet on Alex's Bus 1 days.
        val rows = tab.binding.recyclerView
        waitUntil { texts(rows).contains("Bus 1") }
        fillAndSave(openSheet(tab) { views(rows).single { it.id == R.id.ivEdit }.performClick() }, null, "Tue")
        assertEquals(listOf("MONDAY", "TUESDAY", "FRIDAY"), daysAtBackend("student-1"))

        // Friday's one seat is Alex's: the sheet names Friday alone as full, and for Billie only Monday is kept.
        fillAndSave(openSheet(tab, add), "Billie Parent", "Mon", "Fri") { root ->
            assertTrue(texts(root).any { it.startsWith("Bus 1 is full on Friday. Only") })
        }
        assertEquals(listOf("MONDAY"), daysAtBackend("student-2"))
    }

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
    fun addListAndRemove() = runBlocking {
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
        // no student is on a bus yet: none is listed
        assertEquals(emptyList<Any>(), rostering.busRosterings.value)

        // Add student-1 to bus-1 on Monday and Friday: Friday's single seat is then taken.
        val add = BusSelectionViewModel(buses, store)
        add.students.value = students.filter { it.id == "student-1" }
        add.selectBusInfoCoroutine("school-1", null)
        add.selectBus("bus-1")
        add.setDayStatus("MONDAY", DayBusType.SELECTED)
        add.setDayStatus("FRIDAY", DayBusType.SELECTED)
        assertTrue(add.canSubmit.get())
        AddStudentBusCoroutine(add, null).invoke(this)
        assertEquals(null, add.studentIds.value)
        rostering.loadBusRosterings()
        awaitLoaded(rostering)
        assertEquals(listOf("bus-1 MONDAY", "bus-1 FRIDAY"), rostering.daysOnBus("student-1"))
        assertEquals(false, rostering.isLoading.value)

        BusStudentRemover(rostering, "bus-1", "student-1").run()
        // The remover clears isSaving while its reload is still running.
        awaitLoaded(rostering) { rostering.busRosterings.value == emptyList<Any>() }
        assertEquals(emptyList<Any>(), rostering.busRosterings.value)
        assertTrue(rostering.alerts.value != null)
    }
}
