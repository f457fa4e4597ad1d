/*
 * Holds one student's schedule under a queue mode as five weekday statuses for the edit sheet.
 * setStudentInfo must run first, because it sets the student, the mode and the day list that the
 * other methods read. onDayClicked toggles a day, republishes the list and updates
 * isScheduleLoading to say whether today is selected. removeStudentFromQueue and changeQueueMode
 * call the API and fire successEvent only on status code 0. Several fields are aliases of others,
 * so observers of either name see the same object.
 */
package app.queuemode

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.EventLiveData
import app.events.UnitEventLiveData
import app.repository.StudentRepository
import dates.DateUtils2
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeQueueMode
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeQueueModeStudent
import com.valsavel.mobileapp.application.data.networking.models.DataToRemoveQueueStudent
import com.valsavel.mobileapp.domain.model.DayStatus
import com.valsavel.mobileapp.domain.model.QueueModeType
import com.valsavel.mobileapp.domain.model.ScheduleQueueModeStudent
import com.valsavel.mobileapp.domain.model.Student

class RemoveScheduleForTodayViewModel(
    val repository: StudentRepository,
) : ViewModel() {

    var student: Student? = null
    var queueModeType: QueueModeType? = null

    // Set when the edited days should take the student out of today's queue.
    var removeRequested = false

    var isQueueChanged = false

    val isRemoveLoading = ObservableBoolean(false)
    @JvmField val isChangeLoading = ObservableBoolean(false)
    @JvmField val isScheduleLoading = ObservableBoolean(false)
    // The binding's name for the save in progress.
    @JvmField val isDismissalLoading = isRemoveLoading

    private val mutableDismissEvent = UnitEventLiveData()
    /**
     * dismissEvent and cancelEvent are the same event object, so a trigger reaches observers of
     * both.
     */
    val dismissEvent: UnitEventLiveData = mutableDismissEvent
    // The cancel button closes the sheet.
    @JvmField val cancelEvent: UnitEventLiveData = mutableDismissEvent

    // A selected day clashes with the student's schedule under another queue mode.
    @JvmField val conflictEvent = UnitEventLiveData()

    private val mutableSuccessEvent = UnitEventLiveData()
    val successEvent: UnitEventLiveData = mutableSuccessEvent

    val mutableStudentState = MutableLiveData<Student?>()
    val studentState: MutableLiveData<Student?> = mutableStudentState

    val mutableDayStatuses = MutableLiveData<List<DayStatus>?>()
    val dayStatuses: MutableLiveData<List<DayStatus>?> = mutableDayStatuses

    private val mutableErrorMessage = EventLiveData<Int>()
    val errorMessage: EventLiveData<Int> = mutableErrorMessage

    val mutableQueueModeSelected = MutableLiveData<QueueModeTypeWithStudent?>()
    @JvmField val queueModeSelected: MutableLiveData<QueueModeTypeWithStudent?> = mutableQueueModeSelected

    private val mutableNavigation = UnitEventLiveData()
    val navigation: UnitEventLiveData = mutableNavigation

    suspend fun removeStudentFromQueue(student: Student) {
        val token = (student.schoolId ?: "") + (student.alternateId ?: "")
        val result = DataToRemoveQueueStudent(listOf(student.id))
        val removeStudentResponse = repository.api.removeQueueStudent(token, result)
        // Only status code 0 fires successEvent. Other codes return silently, and exceptions
        // propagate to the caller.
        when (removeStudentResponse.statusCode) {
            0 -> {
                mutableSuccessEvent.trigger()
            }
        }
    }
    suspend fun changeQueueMode(studentId: String?) {
        // queueModeType comes from setStudentInfo. If it was never set, null goes into the request
        // as is.
        val listOfData = listOf(
            DataToChangeQueueModeStudent(
                queueModeType,
                studentId
            )
        )
        val result = DataToChangeQueueMode(listOfData)
        val changeQueueMode =
            repository.api.changeQueueMode(result)
        when (changeQueueMode.statusCode) {
            0 -> {
                mutableSuccessEvent.trigger()
            }

        }

    }

    fun refreshTodayStatus() {
        // The flag is true only when the list has an entry for DateUtils2.currentDay() that is
        // selected. With no list, or no matching selected entry, it is false.
        isScheduleLoading.set(
            mutableDayStatuses.value?.find { it.day == DateUtils2.currentDay() && it.isSelected == true } != null
        )
    }

    /** Takes the edited mode's student and marks the weekdays the mode is scheduled on. */
    fun setStudentInfo(info: ScheduleQueueModeStudent) {
        student = info.student
        queueModeType = info.queueModeType
        mutableStudentState.value = info.student
        // Only Monday to Friday are listed. A day is selected when daysOfWeek contains its exact
        // upper-case name. For example, MONDAY and FRIDAY select the first and last entries, and a
        // null daysOfWeek leaves all five unselected.
        mutableDayStatuses.value = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY").map {
            DayStatus(it, info.daysOfWeek?.contains(it) == true)
        }
    }

    /** Flips one day, hands the same list to the observers again and shows whether today is chosen. */
    fun onDayClicked(day: DayStatus) {
        // A null isSelected counts as unselected, so the click turns it true.
        day.isSelected = day.isSelected != true
        // The DayStatus is changed in place and the list reference stays the same. Setting the
        // value again is what makes observers redraw.
        mutableDayStatuses.value = mutableDayStatuses.value
        refreshTodayStatus()
    }
}
