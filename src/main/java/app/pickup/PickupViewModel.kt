/*
 * Holds the state of a screen where a user picks a queue mode (early release, absent, walk,
 * aftercare and optionally default) for students and sends it to the backend. Student lists come
 * from StudentDaoImpl and are published through LiveData. Selection lives on each Student's
 * isClicked flag and is read back by the id helpers. The earlyReleases and scheduleQueueModes
 * properties are set from outside and read as they stand by the loading and conflict checks.
 * Network calls are suspend functions through the repository's api, and their results reach the
 * screen as events, LiveData values or analytics logs.
 */
package app.pickup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeQueueMode
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeQueueModeStudent
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeScheduleQueueMode
import com.valsavel.mobileapp.application.data.networking.models.DataToRemoveQueueStudent
import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseCommonResult
import com.valsavel.mobileapp.application.data.networking.responses.ChangeQueueModeResponse
import com.valsavel.mobileapp.domain.model.DayStatus
import com.valsavel.mobileapp.domain.model.NewEarlyRelease
import com.valsavel.mobileapp.domain.model.PickupMode
import com.valsavel.mobileapp.domain.model.QueueModeType
import com.valsavel.mobileapp.domain.model.ScheduleQueueModeStudent
import com.valsavel.mobileapp.domain.model.Student
import com.valsavel.mobileapp.domain.model.StudentEarlyRelease

import app.analytics.AnalyticsLogger
import app.dao.ClassDaoWrapper
import app.dao.StudentDaoImpl
import app.events.EventLiveData
import app.events.UnitEventLiveData
import app.repository.StudentRepository
import dates.DateUtils2
import androidx.databinding.ObservableBoolean

/**
 * ViewModel for Pickup/Early Release screen
 *
 * Manages pickup modes, student selection, and backend calls for queue and early release operations
 */
class PickupViewModel(
    val api: StudentRepository,
    val studentRepository: StudentDaoImpl,
    val dataSource: ClassDaoWrapper
) : ViewModel() {

    // ============ STATE: Pickup Configuration ============
    private val _pickupModes = MutableLiveData<List<PickupMode>>()
    val pickupModesView: LiveData<List<PickupMode>> get() = _pickupModes

    private val _students = MutableLiveData<List<Student>>()
    val studentsView: LiveData<List<Student>> get() = _students

    /**
     * Carries string resource ids, such as R.string.incomplete_fields or R.string.general_error,
     * posted as events.
     */
    private val _errorMessage = EventLiveData<Int>()
    val errorMessageView: EventLiveData<Int> get() = _errorMessage

    /**
     * Ids of selected students that applyQueueChanges finds in conflict; an id may appear more
     * than once, once for each conflicting day or schedule entry.
     */
    private val _filteredStudents = EventLiveData<List<String>>()
    val filteredStudentsView: EventLiveData<List<String>> get() = _filteredStudents

    // ============ STATE: Pickup Mode Selection ============
    private val _createdEvent = UnitEventLiveData()
    val createdEventView: UnitEventLiveData get() = _createdEvent

    private val _changedEvent = UnitEventLiveData()
    val changedEventView: UnitEventLiveData get() = _changedEvent

    private val _selectedHour = MutableLiveData<String>()
    val selectedHourView: LiveData<String> get() = _selectedHour

    // ============ STATE: Day Statuses (for Early Release) ============
    private val _dayStatuses = MutableLiveData<List<DayStatus>>()
    val dayStatusesView: LiveData<List<DayStatus>> get() = _dayStatuses

    @JvmField val isProcessing = ObservableBoolean(false)

    val selectedDays = MutableLiveData<String>()

    // ============ STATE: Form Fields ============
    val comment = MutableLiveData<String>()
    val isAllSelected = MutableLiveData<Boolean>(false)
    @JvmField val isFlagged = MutableLiveData<java.util.Date>()

    private val _selectedPickupMode = MutableLiveData<PickupMode?>()
    val selectedPickupModeView: LiveData<PickupMode?> get() = _selectedPickupMode

    private val _queueModeResult = MutableLiveData<ChangeQueueModeResponse>()
    val queueModeResultView: LiveData<ChangeQueueModeResponse> get() = _queueModeResult

    /**
     * Triggered when a queue removal or a schedule change succeeds and no further request is made.
     */
    private val _finishEvent = UnitEventLiveData()
    // The early-release answer as QueueCallback kind 4 reads it: code, message, no message code.
    val earlyReleaseResult = MutableLiveData<ApiOperationResponse>()
    val finishEventView: UnitEventLiveData get() = _finishEvent

    // The chosen pickup mode's queue type, which shows the early release fields.
    @JvmField val queueMode = MutableLiveData<QueueModeType>()

    // Enables the submit button; the form is checked on the click itself.
    @JvmField val isSubmitEnabled = MutableLiveData<Boolean>(true)

    /**
     * Starts true, so isFormValid passes with no day chosen as long as a student is selected;
     * applyQueueChanges also reads it when no day is selected.
     */
    @JvmField val isWholeWeek = ObservableBoolean(true)

    @JvmField val isSubmitting = ObservableBoolean(false)

    // ============ STATE: Early Releases & Schedule Queue ============
    var earlyReleases: List<NewEarlyRelease> = emptyList()

    /**
     * Schedule entries per student, read by applyQueueChanges; nothing in this class adds to it,
     * so while it is empty every student counts as unscheduled.
     */
    val scheduleQueueModes = ArrayList<ScheduleQueueModeStudent>()

    /**
     * Runs initDayStatuses so the five weekday entries exist before any check reads _dayStatuses.
     */
    init {
        initDayStatuses()
    }

    /**
     * Get selected students (student.isClicked == true)
     */
    fun getSelectedStudents(): List<Student> {
        // Only isClicked == true counts, so null and false both mean unselected; with no list
        // loaded the result is empty.
        return _students.value?.filter { it.isClicked == true } ?: emptyList()
    }

    /**
     * Get selected student IDs
     */
    fun getSelectedStudentIds(): ArrayList<String> {
        return ArrayList(getSelectedStudents().map { it.id })
    }

    // The early release submitter's name for the same ids.
    fun selectedStudentIds(): ArrayList<String> = getSelectedStudentIds()

    /**
     * Get current queue mode
     */
    fun getPickupQueueMode(): QueueModeType {
        // Takes the first mode flagged isSelected; with no list or no selected mode the result is
        // AFTERCARE, which the queue requests built here then use.
        return _pickupModes.value
            ?.find { it.isSelected == true }
            ?.queueModeType ?: QueueModeType.AFTERCARE
    }

    /**
     * Form validation: at least one student selected, and the whole week or at least one day chosen
     */
    fun isFormValid(): Boolean {
        val studentsIds = getSelectedStudentIds()
        // Passes when at least one student is selected and either the whole week flag is on or a
        // day is selected; e.g. two students, isWholeWeek false and no day picked fails and posts
        // incomplete_fields.
        return if(studentsIds.isNotEmpty() && (isWholeWeek.get() || _dayStatuses.value?.any { it.isSelected == true } == true)) {
            true
        } else {
            _errorMessage.postEvent(R.string.incomplete_fields)
            false
        }
    }

    /**
     * Check that no day status is selected
     */
    fun hasActiveDays(): Boolean {
        // Returns true when no day is selected, including for an empty list; false when a day is
        // selected or the list is null.
        return _dayStatuses.value?.none { it.isSelected == true } ?: false
    }

    /**
     * Load driver students, leaving out those with an early release
     */
    fun loadStudentsWithEarlyReleases() {
        // Keeps only students with driverChild true and no alternateId; the ArrayList copy allows
        // the removals below.
        val filteredStudents = studentRepository.getAuthorizedStudents().filterIsInstance<Student>()
            .filter {
                it.driverChild == true && it.alternateId == null
            }.let { ArrayList(it) }

        // Maintain selection state
        filteredStudents.forEach { student ->
            val existing = _students.value?.firstOrNull { it.id == student.id }
            // Copies isClicked from the published student with the same id, so a reload keeps the
            // user's choices; students not shown before get null.
            student.isClicked = existing?.isClicked
        }

        //Remove Students with early release
        val studentsWithER = earlyReleases.map { it.students }
        studentsWithER.forEach { students ->
            students?.filterIsInstance<StudentEarlyRelease>()?.forEach { student ->
                val rejectionEvent = student.events?.firstOrNull { it.status == "REJECTED" }
                // A student in any early release is dropped unless that entry has a REJECTED
                // event; each entry is checked on its own, so a student rejected in one release
                // but not in another is still removed.
                filteredStudents.removeAll { it.id == student.studentId && rejectionEvent == null }
            }
        }

        // Assigning value has to happen on the main thread, as LiveData requires.
        _students.value = filteredStudents
    }

    /**
     * Load available pickup modes based on student permissions
     * @param includeDefault Whether to include DEFAULT mode option
     */
    fun loadPickupModes(includeDefault: Boolean) {
        val pickupModes = ArrayList<PickupMode>()

        val canDoErStudents = studentRepository
            .getAuthorizedStudents().filterIsInstance<Student>()

        // Only include EARLY_RELEASE if at least one student has that permission
        if (canDoErStudents.any { it.permissions?.canDoEarlyRelease == true }) {
            pickupModes.add(PickupMode(QueueModeType.EARLY_RELEASE, false))
        }

        // The order is EARLY_RELEASE when allowed, then ABSENT, WALK, AFTERCARE, then DEFAULT when
        // requested; all start unselected, so getPickupQueueMode returns AFTERCARE until one is
        // selected.
        pickupModes.addAll(listOf(
            PickupMode(QueueModeType.ABSENT, false),
            PickupMode(QueueModeType.WALK, false),
            PickupMode(QueueModeType.AFTERCARE, false),
        ))

        // Optional DEFAULT mode
        if(includeDefault) {
            pickupModes.add(PickupMode(QueueModeType.DEFAULT, false))
        }

        _pickupModes.value = pickupModes
    }

    /**
     * Check selected students for queue mode conflicts on the selected days
     */
    fun applyQueueChanges(): Boolean {
        val selectedStudents = getSelectedStudents()
        val pickupQueueMode = getPickupQueueMode()
        val studentsToCheck = arrayListOf<String>()

        selectedStudents.forEach { student ->
            val studentSchedule = scheduleQueueModes.filter { it.student.id == student.id }
            val workingDays = _dayStatuses.value?.filter { it.isSelected == true }?.map { it.day }

            // With no day selected and isWholeWeek off, the student is never flagged.
            if (workingDays.isNullOrEmpty()) {
                // No day selected: with the whole week chosen, check today's schedule
                if(isWholeWeek.get() == true) {
                    val scheduledDays = ArrayList<String>()
                    // Joins the days of every schedule entry of this student; if today is among
                    // them and the chosen mode is not DEFAULT, the student is flagged.
                    studentSchedule.forEach { s -> scheduledDays.addAll(s.daysOfWeek as List<String>) }

                    if(scheduledDays.contains(DateUtils2.currentDayName())) {
                        if(pickupQueueMode != QueueModeType.DEFAULT) studentsToCheck.add(student.id)
                    }
                }
            } else {

                // Example: a student with a WALK entry on MONDAY, mode AFTERCARE, and days MONDAY
                // and TUESDAY selected: MONDAY flags the student and TUESDAY matches no entry.
                workingDays.forEach { day ->
                    // Student without schedule is already on a queue today
                    if (studentSchedule.isEmpty() && student.localQueueMode != QueueModeType.DEFAULT && student.localQueueMode != QueueModeType.BUS
                        && day != null && day.contains(DateUtils2.currentDayName())) {
                        // Reached only for a student with no schedule entry whose local mode is
                        // neither DEFAULT nor BUS, and only for a selected day containing today's
                        // name.
                        studentsToCheck.add(student.id)
                    }else {
                        // When the student has no schedule but the condition above fails, this
                        // loop runs over nothing and adds no id.
                        studentSchedule.forEach { studentSched ->

                            if (studentSched.daysOfWeek.contains(day)) {
                                // Scheduled for that day with a different queue mode
                                if (studentSched.queueModeType != pickupQueueMode) {
                                    studentsToCheck.add(student.id)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Post conflicting students
        if (studentsToCheck.isNotEmpty()) {
            _filteredStudents.postEvent(studentsToCheck)
        }

        // True tells the caller that conflicts were found and their ids posted; false means no
        // event was posted.
        return studentsToCheck.isNotEmpty()
    }

    /**
     * Build early release students list with filters applied
     */
    fun buildEarlyReleaseStudents(
        preselectedStudents: ArrayList<Student>,
        earlyReleases: List<NewEarlyRelease>
    ): ArrayList<Student> {
        // Works on a copy, so the caller's list is not changed, though its Student objects are
        // changed by the isClicked step below.
        val earlyReleaseStudents = ArrayList<Student>()
        earlyReleaseStudents.addAll(preselectedStudents)

        val trueEarlyReleaseStudents = ArrayList<Student>()

        for (earlyRelease in earlyReleases){
            val earlyReleaseStudentsFromER = earlyRelease.students

            // Looks each early release student up among all stored students, not only authorized
            // ones, and sets statusAuthorization to the last event status, or null when there are
            // no events; these objects are changed in place.
            earlyReleaseStudentsFromER?.filterIsInstance<StudentEarlyRelease>()?.forEach { student ->
                studentRepository.getAllStudents().filterIsInstance<Student>().firstOrNull { it.id == student.studentId }
                    ?.let { studentFromER ->
                        studentFromER.statusAuthorization = student.events?.lastOrNull()?.status
                        trueEarlyReleaseStudents.add(studentFromER)
                    }
            }
        }

        // Apply filters
        earlyReleaseStudents.removeAll {
            // Keeps only students whose local mode is DEFAULT or BUS, so a student already in
            // another queue cannot be chosen.
            it.localQueueMode != QueueModeType.DEFAULT && it.localQueueMode != QueueModeType.BUS
        }

        // Students lacking canDoEarlyRelease are always removed.
        earlyReleaseStudents.removeAll { it.permissions?.canDoEarlyRelease != true }
        // Any student that appears in an early release is then removed, whatever its status; e.g.
        // preselected A, B and C, with B in a release and C lacking permission, gives [A].
        trueEarlyReleaseStudents.forEach { studentFromER ->
            earlyReleaseStudents.removeAll { it.id == studentFromER.id }
        }

        //Maintain already selected students state
        earlyReleaseStudents.forEach { student ->
            val existingStudent = _students.value?.firstOrNull { it.id == student.id }
            student.isClicked = existingStudent?.isClicked
        }

        return earlyReleaseStudents
    }

    /**
     * Remove student from queue
     */
    suspend fun removeQueueStudent(studentsFromERAndQueue: List<Student>, studentIds: ArrayList<String>) {
        val dataToRemove = DataToRemoveQueueStudent(studentIds)

        val profile = studentsFromERAndQueue.firstOrNull()
        // The path id joins the first student's schoolId and alternateId, each empty when missing;
        // with an empty list the id is empty.
        val id = (profile?.schoolId ?: "") + (profile?.alternateId ?: "")

        val response = api.api.removeQueueStudent(id, dataToRemove)

        // Only statusCode 0 counts as success; null or any other code posts general_error.
        if(response.statusCode == null || response.statusCode != 0) {
            _errorMessage.postEvent(R.string.general_error)
        } else {
            _finishEvent.trigger()
        }

    }

    /**
     * Change schedule queue modes for specific days
     */
    suspend fun changeScheduleQueueModes() {
        // Selected days with a null name are sent as empty strings, and every student's request
        // carries the same day list.
        val days = _dayStatuses.value?.filter { it.isSelected == true }?.map { it.day ?: "" } ?: emptyList()
        val studentIds = getSelectedStudentIds()
        val response = arrayListOf<ApiResponseCommonResult>()

        studentIds.forEach { id ->
            val data = DataToChangeScheduleQueueMode(getPickupQueueMode(), id, days)
            // One request per selected student, sent one after another in list order.
            response.add(api.api.changeScheduleQueueMode(data))
        }

        // Counts as success if any single result has code 0, even when other students' requests
        // returned other codes.
        if (response.any { it.resultCode == 0 }) {
            // Only students passing canBeQueued also get today's queue mode changed; if today is
            // not selected or none qualify, the screen finishes.
            val studentSaved = getSelectedStudents().filter { it.canBeQueued() }.map { it.id }
            if(days.contains(DateUtils2.currentDayName()) &&  studentSaved.isNotEmpty()) {
                // Today is among the selected days, so the current queue mode changes as well
                changeQueueModes(studentSaved)
            } else {
                //- finish activity
                _finishEvent.trigger()
            }
        } else {
            _errorMessage.postEvent(R.string.general_error)
        }

    }

    /**
     * Reset student queue mode to default
     */
    suspend fun resetStudentQueueMode(student: Student?) {
        student?.let {
            val changeQueueModeStudent = DataToChangeQueueModeStudent(QueueModeType.DEFAULT, it.id)

            val dataToChangeQueueMode = DataToChangeQueueMode(listOf(changeQueueModeStudent))
            // The local mode and status below are set once this call returns.
            api.api.changeQueueMode(dataToChangeQueueMode)

            // A student on a bus falls back to BUS and any other to DEFAULT, and studentStatus is
            // cleared.
            student.localQueueMode = if (student.isInABus == true) {
                QueueModeType.BUS
            } else {
                QueueModeType.DEFAULT
            }
            student.studentStatus = null
        }
    }

    /**
     * Clears the early release time and lists the students again, when another mode replaces
     * early release.
     */
    fun resetEarlyRelease() {
        selectedDays.value = null
        isFlagged.value = null
        loadStudentsWithEarlyReleases()
    }

    fun unselectStudents(selectedStudents: List<String>) {
        _students.value?.forEach { st -> if(selectedStudents.contains(st.id)) st.isClicked = false }
        // Reassigning the same list notifies observers, since only the Student objects inside it
        // changed.
        _students.value = _students.value
    }

    fun initDayStatuses() {
        // All days start unselected
        val statuses = arrayListOf(
            DayStatus("MONDAY", false),
            DayStatus("TUESDAY", false),
            DayStatus("WEDNESDAY", false),
            DayStatus("THURSDAY", false),
            DayStatus("FRIDAY", false)
        )
        // Only weekdays are listed, and calling this again drops every day selection.
        _dayStatuses.value = statuses
    }

    suspend fun changeQueueModes(studentsFromTextField: List<String>?) {

        // Each id gets the currently selected mode, and a null list sends a request with no
        // students.
        val mode1 = DataToChangeQueueMode(studentsFromTextField?.map { id -> DataToChangeQueueModeStudent(getPickupQueueMode(), id) } ?: emptyList())
        val response = api.api.changeQueueMode(mode1)
        // Lowercased into the analytics event name, e.g. WALK gives create_pickup_mode_walk or
        // error_create_pickup_mode_walk.
        val mode = getPickupQueueMode().name.lowercase()

        // The selected students' local modes as list text, e.g. [DEFAULT, BUS], taken before the
        // history updates below.
        val queueModes = getSelectedStudents().map { it.localQueueMode }.toString()

        if(response.statusCode == null || response.statusCode != 0) {
            AnalyticsLogger.logEvent(
                "error_create_pickup_mode_" + mode,
                Pair("students", studentsFromTextField.toString()),
                Pair("queue_mode", queueModes.toString()),
                Pair("server_error_message", response.message ?: ""),
                Pair("server_error_response_code", response.statusCode.toString()),
                Pair("server_error_message_code", response.messageCode.toString())
            )
        } else {
            AnalyticsLogger.logEvent(
                "create_pickup_mode_" + mode,
                Pair("students", studentsFromTextField.toString()),
                Pair("queue_mode", queueModes.toString()),
            )
        }

        // On success, writes a status history entry for each id still in the published list, using
        // the previous status or empty text and the new mode's name; ids not found are skipped.
        if(response.statusCode == 0 && studentsFromTextField != null) {
            studentsFromTextField.forEach { student ->
                val st = _students.value?.firstOrNull { it.id == student }
                if(st != null) {
                    studentRepository.updateStudentStatusHistory(
                        st.studentStatus ?: "",
                        student,
                        getPickupQueueMode().name,
                        st.events,
                        null,
                    )
                }
            }

        }

        // Published whatever the outcome, after logging and history updates; like any value
        // assignment, it needs the main thread.
        _queueModeResult.value = response
    }

    /**
     * Log early release creation result
     */
    fun logEarlyReleaseCreated(
        resCode: Int?,
        from: String,
        studentName: String,
        profile: Student?,
    ) {
        // A null or nonzero code goes to logEarlyReleaseError with that code, so the error_message
        // field is not sent on this path.
        if(resCode == null || resCode != 0) {
            logEarlyReleaseError(
                from,
                studentName,
                profile,
                responseCode = resCode
            )
        } else {
            AnalyticsLogger.logEvent(
                "create_early_release",
                Pair("hour", from),
                Pair("comment", comment.value ?: ""),
                Pair("students", studentName),
                Pair("school_id", profile?.schoolId ?: ""),
                Pair("school_name", profile?.schoolName ?: ""),
            )
        }
    }

    /**
     * Log early release creation error
     * Options are mutually exclusive
     */
    fun logEarlyReleaseError(
        from: String,
        studentName: String,
        profile: Student?,
        responseCode: Int? = null,
        message: String? = null,
    ) {
        // The last field is the response code when one is given, otherwise the message or empty
        // text, so one event never carries both.
        AnalyticsLogger.logEvent(
            "error_create_early_release",
            Pair("hour", from),
            Pair("comment", comment.value ?: ""),
            Pair("students",studentName),
            Pair("school_id", profile?.schoolId ?: ""),
            Pair("school_name", profile?.schoolName ?: ""),
            if(responseCode != null) {
                Pair("server_error_response_code", responseCode.toString())
            } else {
                Pair("error_message", message ?: "")
            }
        )
    }
}
