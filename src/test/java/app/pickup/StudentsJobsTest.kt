/*
 * Exercises the pickup view models from the app's Koin graph, and MainActivity's Change pickup
 * tab, against a BackendServer that each test starts and signs into. Most tests first fetch the
 * signed-in user's profile and insert those students locally, because the view models read
 * students from the local database. The server is then queried again to see what was saved. Screen
 * tests lay views out by hand at a fixed size so RecyclerViews bind rows. They click rows and
 * buttons, then poll with waitUntil, because the view models answer asynchronously. The opened
 * activity is kept in a field so teardown can close it before the server stops.
 */
package app.pickup

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.data.api.ComponentG
import app.queuemode.EditScheduleQueueModeFragment
import backend.actAsPhone
import backend.waitUntil
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeScheduleQueueMode
import com.valsavel.mobileapp.domain.model.ScheduledDismissals
import com.valsavel.mobileapp.presentation.screens.main.MainActivity
import dates.DateUtils2
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.core.Notifier
import app.core.StorageKind
import app.dao.DayStatusRepository
import app.dao.EventDaoWrapper
import app.dao.StudentDaoImpl
import app.dao.StudentDaoWrapper
import app.dao.SchoolStudentRepository
import app.pickup2.PickupDaysViewModel
import app.student.manage.ManageStudentViewModel
import app.student.manage.RevokeDriverAccessLambda
import backend.BackendServer
import backend.startOnAppPort
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.local.db.ValsaVelDataBase
import com.valsavel.mobileapp.application.data.networking.models.DataToDeepLinkSignIn
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin
import com.valsavel.mobileapp.domain.model.DayStatus
import com.valsavel.mobileapp.domain.model.GrantedDriver
import com.valsavel.mobileapp.domain.model.QueueModeStudents
import com.valsavel.mobileapp.domain.model.QueueModeType
import com.valsavel.mobileapp.domain.model.ScheduleQueueModeStudent
import com.valsavel.mobileapp.domain.model.School
import com.valsavel.mobileapp.domain.model.SchoolEventType
import com.valsavel.mobileapp.domain.model.Student
import com.valsavel.mobileapp.domain.model.StudentEarlyRelease
import com.valsavel.mobileapp.domain.model.StudentStatusHistory
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Students and Change Pickup jobs through their view models from the app's Koin, against the
 * backend stand-in on the base URL's port, signed in as the seed's guardian; the Change pickup tab's edit and add
 * sheets from the main screen, as a user taps them.
 */
@RunWith(RobolectricTestRunner::class)
class StudentsJobsTest {
    private val koin get() = GlobalContext.get()
    private lateinit var server: BackendServer
    /**
     * Only the screen tests set this, through changePickupTab; for the others it stays null, and
     * teardown skips it.
     */
    private var screen: ActivityController<MainActivity>? = null

    @Before
    fun start() = runBlocking {
        server = startOnAppPort()
        signIn { deepLinkSignIn(DataToDeepLinkSignIn("guardian-1", "device-1")).token }
    }

    @After
    fun stop() {
        // a screen left open keeps calling the backend from the next test's time
        screen?.pause()?.stop()?.destroy()
        // Drains whatever the destroyed screen queued, before the server goes away.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    /**
     * The lambda runs with ComponentE as its receiver and returns a token, which replaces any
     * earlier "user_token" in the SECURED store. A later call therefore switches the signed-in
     * user.
     */
    private fun signIn(call: suspend app.data.api.ComponentE.() -> String) = runBlocking {
        koin.get<Notifier>(named(StorageKind.SECURED)).saveString("user_token", koin.get<EventDaoWrapper>().delegate.api.call())
    }

    /** The signed-in user's students as the profile gives them, stored as the app stores them. */
    private suspend fun storeProfile(withoutAlternateIds: Boolean = false): List<Student> {
        val profile = koin.get<StudentDaoWrapper>().delegate.api.getProfile().value!!.students!!.filterIsInstance<Student>()
        if (withoutAlternateIds) profile.forEach { it.alternateId = null }
        koin.get<ValsaVelDataBase>().studentDao().studentRefresher.insert(profile)
        return profile
    }

    /**
     * first throws if the id is not stored locally, so a call before storeProfile fails loudly.
     */
    private fun stored(id: String) = koin.get<StudentDaoImpl>().getAllStudents().filterIsInstance<Student>().first { it.id == id }

    /**
     * Students are stored without alternate ids, and pickup modes and early releases are loaded,
     * so select and choose find populated lists.
     */
    private suspend fun pickupViewModel() = koin.get<PickupViewModel>().apply {
        storeProfile(withoutAlternateIds = true)
        loadPickupModes(false)
        loadStudentsWithEarlyReleases()
    }

    /**
     * Marks each matching student as clicked and returns those students, so callers can change
     * them further.
     */
    private fun PickupViewModel.select(vararg ids: String) = studentsView.value!!.filter { it.id in ids }.onEach { it.setIsClicked(true) }

    private fun PickupViewModel.choose(mode: QueueModeType) {
        pickupModesView.value!!.first { it.queueModeType == mode }.isSelected = true
    }

    /** The Change Pickup tab's view model after its sync with the backend has come back. */
    private fun dashboard() = koin.get<StudentPickupViewModel>().apply {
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
        val days = koin.get<DayStatusRepository>()
        // The stored Monday row starts unselected, and toggling it is expected to store it as
        // selected.
        days.insertDayStatuses(arrayListOf(DayStatus(null, "student-2", "MONDAY", false)))
        val viewModel = koin.get<PickupDaysViewModel>()
        viewModel.onDayToggled(DayStatus(null, "student-2", "MONDAY", false))
        assertEquals(listOf(true), days.getDayStatusesByStudent("student-2").map { (it as DayStatus).isSelected })
        // The tab answers the refresh event by sending every student's days (SetDaysTask).
        assertNotNull(viewModel.refreshEventsView.value)
    }

    @Test
    fun newPickupModeForTwoStudentsIsSavedAndShown() = runBlocking {
        val viewModel = pickupViewModel()
        viewModel.select("student-1", "student-2")
        viewModel.choose(QueueModeType.WALK)
        // The coroutine runs inside this runBlocking scope, so its result is in place when the
        // assertions run.
        ChangePickupModeCoroutine(viewModel).invoke(this)
        assertEquals(0, viewModel.queueModeResultView.value!!.statusCode)
        assertFalse(viewModel.isProcessing.get())
        // Both students' local rows must show WALK, not just the server's.
        assertEquals(listOf(QueueModeType.WALK, QueueModeType.WALK), listOf("student-1", "student-2").map { stored(it).localQueueMode })
        // Two students with the same mode are expected to show as a single group, listed in
        // selection order.
        val shown = dashboard().queueModes.value!!.filterIsInstance<QueueModeStudents>().single()
        assertEquals(QueueModeType.WALK, shown.queueModeType)
        assertEquals(listOf("student-1", "student-2"), shown.studentList.map { (it as Student).id })
    }

    @Test
    fun earlyReleaseIsSubmittedAndListedWithItsStatus() = runBlocking {
        val viewModel = pickupViewModel()
        viewModel.select("student-1")
        viewModel.comment.value = "Dentist"
        // isProcessing is set by hand, as the screen would, so the test can check that the
        // submitter clears it.
        viewModel.isProcessing.set(true)
        // Today at 14:05, which the dashboard must then list as "14:05".
        val at = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 14); set(Calendar.MINUTE, 5) }.time
        EarlyReleaseSubmitter(at, viewModel).run()
        assertEquals(0, viewModel.earlyReleaseResult.value!!.statusCode)
        assertFalse(viewModel.isProcessing.get())
        val releases = dashboard().earlyReleases.value!!
        val release = releases.single()
        assertEquals("14:05", release.hour)
        val student = release.students!!.single() as StudentEarlyRelease
        assertEquals("student-1", student.studentId)
        assertEquals("PENDING_STAFF_APPROVAL", (student.events!!.single() as StudentStatusHistory).status)
        // a new early release offers the students that have none
        val offered = viewModel.buildEarlyReleaseStudents(arrayListOf(stored("student-1"), stored("student-2")), releases)
        assertEquals(listOf("student-2"), offered.map { it.id })
        // with no early release, a student without the permission is not offered either
        assertEquals(listOf("student-2"), viewModel.buildEarlyReleaseStudents(arrayListOf(stored("student-2"), stored("student-3")), emptyList()).map { it.id })
    }

    @Test
    fun anAuthorizedStudentAtAnEarlierSchoolEnablesTheStudentsTab() = runBlocking {
        // the last school's student still waits for approval
        koin.get<SchoolStudentRepository>().insertSchools(arrayListOf(
            School("school-1", "Maple Elementary", null, null, null, null, false, null, SchoolEventType.EMPTY, null, null),
            School("school-2", "Oak High School", null, null, null, null, false, null, SchoolEventType.EMPTY, null, null)))
        // Re-inserting student-3 as PENDING relies on the insert replacing the stored row. The
        // other students stay authorized.
        koin.get<ValsaVelDataBase>().studentDao().studentRefresher.insert(storeProfile().filter { it.id == "student-3" }.onEach { it.statusAuthorization = "PENDING" })
        val viewModel = koin.get<PickupDaysViewModel>()
        viewModel.refreshEnabledState()
        // The test reads a false loadingState as the Students tab being enabled.
        assertFalse(viewModel.loadingState.get())
    }

    @Test
    fun revokingAGrantedDriver() = runBlocking {
        val student = storeProfile().first { it.id == "student-2" }
        val driver = student.grantedDrivers!!.filterIsInstance<GrantedDriver>().first { it.id == "driver-1" }
        val viewModel = koin.get<ManageStudentViewModel>()
        viewModel.selectedStudent.value = student
        RevokeDriverAccessLambda(viewModel, driver, student).invoke(this)
        // The driver must be gone from the view model's list and, below, from the server's
        // profile.
        assertTrue((viewModel.studentDriversView.value as List<*>).none { (it as? GrantedDriver)?.id == "driver-1" })
        val again = koin.get<StudentDaoWrapper>().delegate.api.getProfile().value!!.students!!.filterIsInstance<Student>().first { it.id == "student-2" }
        assertTrue(again.grantedDrivers!!.filterIsInstance<GrantedDriver>().none { it.id == "driver-1" })
    }

    /** The main screen as a user reaches it, on its Change pickup tab, once the tab has drawn [shown]. */
    private fun changePickupTab(withoutAlternateIds: Boolean = false, shown: (View) -> Boolean): ChangePickupFragment {
        // The activity is built through setup, which also resumes it, and it is kept in screen for
        // teardown.
        actAsPhone(koin.get())
        runBlocking { storeProfile(withoutAlternateIds) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { screen = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Opens tab index 2, the Change pickup tab this helper returns, and polls until the
        // laid-out view passes the caller's check.
        activity.selectTab(2, false)
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<ChangePickupFragment>().single()
        waitUntil { laidOut(tab).let(shown) }
        return tab
    }

    /**
     * The view is measured and laid out at an exact 1080×1920. RecyclerViews only create view
     * holders during layout, and without it findViewHolderForAdapterPosition returns null.
     */
    private fun laidOut(fragment: Fragment): View = fragment.requireView().apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Returns the view followed by all of its descendants, depth first, in child order.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Reads the server's profile and maps each scheduled mode to its days. If a mode appears
     * twice, the later entry wins.
     */
    private fun scheduled(id: String) = runBlocking { koin.get<StudentDaoWrapper>().delegate.api.getProfile() }.value!!.students!!
        .filterIsInstance<Student>().first { it.id == id }.scheduledDismissals!!.filterIsInstance<ScheduledDismissals>().associate { it.mode to it.days }

    /** The edit icon of the student's scheduled row opens the edit sheet. */
    private fun ChangePickupFragment.openEditSheet(): EditScheduleQueueModeFragment {
        // Clicks the first edit icon in tree order.
        laidOut(this).all().first { it.id == R.id.ivEdit }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return childFragmentManager.fragments.filterIsInstance<EditScheduleQueueModeFragment>().single()
    }

    /**
     * A day's index here is used as its adapter position, so the edit sheet must list days Monday
     * to Friday from position 0.
     */
    private val weekdays = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY")

    private fun EditScheduleQueueModeFragment.tapDay(day: String) {
        laidOut(this)
        binding.driverList.findViewHolderForAdapterPosition(weekdays.indexOf(day))!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun editingAScheduledModeSavesClosesAndReloads() = runBlocking {
        // Only a change that takes in today closes the sheet (saveScheduleQueueModeCoroutine), and schools run on weekdays.
        val today = DateUtils2.currentDay()
        // On a weekend the test is skipped, not failed.
        assumeTrue(today in weekdays)
        // For example, on Wednesday other is MONDAY, and after the save WALK is expected to be
        // [MONDAY, WEDNESDAY].
        val other = weekdays.first { it != today }
        koin.get<ComponentG>().changeScheduleQueueMode(DataToChangeScheduleQueueMode(QueueModeType.WALK, "student-1", listOf(other)))
        val tab = changePickupTab { v -> v.all().any { it.id == R.id.ivEdit } }
        val sheet = tab.openEditSheet()
        sheet.tapDay(today)
        sheet.binding.saveButton.performClick()
        // The sheet closing is what shows the save was accepted.
        waitUntil { !sheet.isAdded }
        assertEquals(weekdays.filter { it == other || it == today }, scheduled("student-1")[QueueModeType.WALK])
        // the tab behind it shows the new days
        waitUntil { tab.getViewModel().getModeStudents(QueueModeType.WALK)?.any { (it as ScheduleQueueModeStudent).daysOfWeek.contains(today) } == true }
    }

    @Test
    fun aClashInTheEditSheetAsksAndChangeMovesTheDays() = runBlocking {
        // Takes the first three weekdays that are not today. On Tuesday this gives walk MONDAY,
        // moved WEDNESDAY and kept THURSDAY.
        val (walk, moved, kept) = weekdays.filter { it != DateUtils2.currentDay() }
        val api = koin.get<ComponentG>()
        api.changeScheduleQueueMode(DataToChangeScheduleQueueMode(QueueModeType.WALK, "student-1", listOf(walk)))
        api.changeScheduleQueueMode(DataToChangeScheduleQueueMode(QueueModeType.AFTERCARE, "student-1", listOf(moved, kept)))
        val sheet = changePickupTab { v -> v.all().any { it.id == R.id.ivEdit } }.openEditSheet()
        // moved already belongs to AFTERCARE, so saving it under WALK raises the clash question.
        sheet.tapDay(moved)
        sheet.binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val question = ShadowDialog.getLatestDialog()
        assertEquals(sheet.getString(R.string.dialog_question_change_queue_mode_schedule_question),
            question.findViewById<android.widget.TextView>(R.id.tvQuestion)!!.text.toString())
        question.findViewById<View>(R.id.btnChange)!!.performClick()
        // Change is expected to move the day out of AFTERCARE, leaving WALK with both days in
        // weekday order.
        waitUntil { scheduled("student-1")[QueueModeType.WALK] == listOf(walk, moved).sortedBy(weekdays::indexOf) }
        assertEquals(listOf(kept), scheduled("student-1")[QueueModeType.AFTERCARE])
        // once saved, the sheet's cancel closes it
        waitUntil { sheet.binding.viewModel?.isQueueChanged == false }
        sheet.binding.cancelButton.performClick()
        waitUntil { !sheet.isAdded }
    }

    /** Walking today for student-1, who has aftercare on [other] and today, asked from the add sheet: the clash question shows. */
    private fun askWalkingTodayInTheAddSheet(other: String): Pair<ChangePickupFragment, PickupModeFragment> = runBlocking {
        // Aftercare on today makes walking today a clash.
        koin.get<ComponentG>().changeScheduleQueueMode(DataToChangeScheduleQueueMode(QueueModeType.AFTERCARE, "student-1", listOf(other, DateUtils2.currentDay())))
        // the add sheet offers the user's own children without an alternate id
        val tab = changePickupTab(withoutAlternateIds = true) { v -> v.all().any { it.id == R.id.ivEdit } }
        (tab.binding as app.databinding.PickupScreenBinding).retryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = tab.childFragmentManager.fragments.filterIsInstance<PickupModeFragment>().single()
        // the student first: choosing students lists the pickup modes again
        laidOut(sheet)
        // Here dayStatusesView holds the student rows and studentsView the mode rows, as the
        // positions looked up from each list show.
        val row = sheet.viewModel.studentsView.value!!.indexOfFirst { it.id == "student-1" }
        sheet.binding.dayStatusesView.findViewHolderForAdapterPosition(row)!!.itemView.all().first { it.hasOnClickListeners() }.performClick()
        // Choosing a student rebuilds the mode list, so it is laid out again before a mode row is
        // looked up.
        laidOut(sheet)
        val walk = sheet.viewModel.pickupModesView.value!!.indexOfFirst { it.queueModeType == QueueModeType.WALK }
        sheet.binding.studentsView.findViewHolderForAdapterPosition(walk)!!.itemView.performClick()
        sheet.binding.secondaryButton.performClick()
        // secondaryButton saves. The clash dialog showing is the state this helper returns in.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        tab to sheet
    }

    @Test
    fun aClashInTheAddSheetAsksAndChangeSendsTheDaysAndTheMode() {
        val other = weekdays.first { it != DateUtils2.currentDay() }
        val (tab, sheet) = askWalkingTodayInTheAddSheet(other)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnChange)!!.performClick()
        waitUntil { !sheet.isAdded }
        // Today leaves AFTERCARE and only other remains.
        assertEquals(listOf(other), scheduled("student-1")[QueueModeType.AFTERCARE])
        // the tab behind it shows the student walking today
        waitUntil { tab.getViewModel().queueModes.value!!.filterIsInstance<QueueModeStudents>().any { it.queueModeType == QueueModeType.WALK } }
    }

    @Test
    fun aClashChangeThatCannotReachTheBackendShowsTheError() {
        askWalkingTodayInTheAddSheet(weekdays.first { it != DateUtils2.currentDay() })
        // The server is stopped before Change is tapped, so the request fails and the generic
        // error toast must appear.
        server.stop()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnChange)!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(koin.get<android.content.Context>().getString(R.string.general_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEarlyReleaseForTwoStudentsSavedFromTheSheetClosesItAndTheTabListsIt() = runBlocking {
        val tab = changePickupTab(withoutAlternateIds = true) { true }
        // Waits for the tab's first load before opening the sheet.
        waitUntil { tab.getViewModel().earlyReleases.value != null }
        (tab.binding as app.databinding.PickupScreenBinding).retryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = tab.childFragmentManager.fragments.filterIsInstance<PickupModeFragment>().single()
        for (id in listOf("student-1", "student-2")) {
            // Each click on a student rebinds the rows, so the sheet is laid out before each row
            // lookup.
            laidOut(sheet)
            val row = sheet.viewModel.studentsView.value!!.indexOfFirst { it.id == id }
            sheet.binding.dayStatusesView.findViewHolderForAdapterPosition(row)!!.itemView.all().first { it.hasOnClickListeners() }.performClick()
        }
        laidOut(sheet)
        val early = sheet.viewModel.pickupModesView.value!!.indexOfFirst { it.queueModeType == QueueModeType.EARLY_RELEASE }
        sheet.binding.studentsView.findViewHolderForAdapterPosition(early)!!.itemView.performClick()
        laidOut(sheet)
        (sheet.binding.inputView.getChildAt(0) as android.widget.EditText).setText("Dentist")
        // a time later today, picked as the user picks it
        sheet.binding.tertiaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).run {
            // 23:59 is later than the current time during almost the whole day, so the chosen time
            // stays ahead of now.
            updateTime(23, 59)
            getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        sheet.binding.secondaryButton.performClick()
        waitUntil { !sheet.isAdded }
        // the tab reloads: one row a student
        waitUntil { tab.getViewModel().earlyReleases.value!!.count { it.hour == "23:59" } == 2 }
        // each row says who asked for it, when, and what it waits for
        val asked = Regex("\u25cf Requested by Pat Parent at [A-Z][a-z]{2} \\d{1,2}, \\d{4} \\d{1,2}:\\d{2}\\D{0,4}\\. Waiting for staff approval")
        waitUntil { laidOut(tab).all().count { it is android.widget.TextView && asked.matches(it.text) } == 2 }
    }

    // ---- rules the jobs rest on ----

    @Test
    fun earlyReleaseIsNotOfferedWhenNoStudentMayUseIt() = runBlocking {
        val student3 = koin.get<StudentDaoWrapper>().delegate.api.getProfile().value!!.students!!.filterIsInstance<Student>()
            .filter { it.id == "student-3" }
        koin.get<ValsaVelDataBase>().studentDao().studentRefresher.insert(student3)
        // Only student-3 is stored, and it lacks the early-release permission, so EARLY_RELEASE is
        // left out and the other four modes keep this order.
        val viewModel = koin.get<PickupViewModel>().apply { loadPickupModes(true) }
        assertEquals(listOf(QueueModeType.ABSENT, QueueModeType.WALK, QueueModeType.AFTERCARE, QueueModeType.DEFAULT),
            viewModel.pickupModesView.value!!.map { it.queueModeType })
    }

    @Test
    fun aChangeWithoutAStudentAsksForTheMissingFieldsAndSendsNothing() = runBlocking {
        val viewModel = pickupViewModel()
        ChangePickupModeCoroutine(viewModel).invoke(this)
        // With no student selected, only the incomplete-fields message appears, and nothing is
        // sent.
        assertEquals(R.string.incomplete_fields, viewModel.errorMessageView.value!!.content)
        assertNull(viewModel.queueModeResultView.value)
    }

    @Test
    fun aReleasedStudentBlocksAWholeWeekChange() = runBlocking {
        val viewModel = pickupViewModel()
        // A student already marked RELEASED stops the change before any request, and the spinner
        // is cleared.
        viewModel.select("student-1").single().studentStatus = "RELEASED"
        viewModel.choose(QueueModeType.WALK)
        ChangePickupModeCoroutine(viewModel).invoke(this)
        assertEquals(R.string.fragment_add_or_edit_pickup_mode_student_already_released, viewModel.errorMessageView.value!!.content)
        assertNull(viewModel.queueModeResultView.value)
        assertFalse(viewModel.isProcessing.get())
    }

    @Test
    fun aScheduleForTodayInAnotherModeIsAConflictToConfirm() = runBlocking {
        val viewModel = pickupViewModel()
        val student = viewModel.select("student-1").single()
        // Adds an ABSENT schedule for today, so choosing WALK clashes. The clashing student's id
        // is then posted for confirmation, instead of a request being sent.
        viewModel.scheduleQueueModes.add(ScheduleQueueModeStudent(QueueModeType.ABSENT, student, listOf(dates.DateUtils2.currentDay())))
        viewModel.choose(QueueModeType.WALK)
        ChangePickupModeCoroutine(viewModel).invoke(this)
        assertEquals(listOf("student-1"), viewModel.filteredStudentsView.value!!.content)
        assertNull(viewModel.queueModeResultView.value)
    }

    @Test
    fun anEarlyReleaseTheSchoolRefusesIsReportedAndClearsTheSpinner() = runBlocking {
        val viewModel = pickupViewModel()
        viewModel.select("student-3")
        viewModel.isProcessing.set(true)
        EarlyReleaseSubmitter(Calendar.getInstance().time, viewModel).run()
        // Status code 3 is how the server refuses student-3's early release, and the spinner must
        // still be cleared.
        assertEquals(3, viewModel.earlyReleaseResult.value!!.statusCode)
        assertFalse(viewModel.isProcessing.get())
    }

    @Test
    fun aRevokeTheServerRefusesKeepsTheDriver() = runBlocking {
        val student = storeProfile().first { it.id == "student-2" }
        val driver = student.grantedDrivers!!.filterIsInstance<GrantedDriver>().first { it.id == "driver-1" }
        // The student was loaded as the guardian, but the revoke is sent signed in as the driver,
        // which the server refuses.
        signIn { login(DataToLogin("driver@example.com", "Secret123", "d")).token }
        RevokeDriverAccessLambda(koin.get<ManageStudentViewModel>(), driver, student).invoke(this)
        // The same Student object from storeProfile is checked, and it must still list driver-1.
        assertTrue(student.grantedDrivers!!.filterIsInstance<GrantedDriver>().any { it.id == "driver-1" })
    }
}
