/*
 * Saves the bus rostering form. addStudentBus builds one StudentBus per selected student, posts
 * them all in one API call, and publishes the students whose entries were not inserted.
 * AddStudentBusCoroutine wraps that call as a suspend lambda so a coroutine scope can launch it.
 * The saving flag stays raised for the whole call and is cleared in finally, whether the call
 * succeeds, has nothing to send, or fails.
 */
package app.bus

import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToAddStudentBus
import com.valsavel.mobileapp.application.data.networking.models.StudentBus
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseAddBusStudents
import com.valsavel.mobileapp.domain.model.DayBusType
import com.valsavel.mobileapp.domain.model.NotificationBusRosteringType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun addStudentBus(viewModel: BusSelectionViewModel) {
    viewModel.saving.set(true)
    try {
        val list = ArrayList<StudentBus>()
        val busId = viewModel.selectedBus.value?.id ?: ""
        // Only days marked SELECTED are kept. With two of five days selected, each student's entry
        // carries those two day ids.
        val dayIds = viewModel.dayStatuses.value
            ?.filter { it.dayBus == DayBusType.SELECTED }
            ?.mapTo(arrayListOf()) { it.day ?: "" }
            ?: emptyList()
        val type = viewModel.notificationType.value ?: NotificationBusRosteringType.NONE
        viewModel.students.value?.forEach { student ->
            list.add(StudentBus(busId, dayIds, type, student.id))
        }
        // With no students the call ends here; finally still clears saving.
        if (list.isEmpty()) {
            return
        }
        val response = viewModel.repository.run { delegate.api.addStudents(DataToAddStudentBus(list)) }
        viewModel.errorEvents.call()
        // A result code of 0 ends the save without touching studentIds.
        if (response?.resultCode == 0) {
            return
        }
        val list1 = arrayListOf<ApiResponseAddBusStudents>()
        // Each student keeps only details whose inserted flag is false (null does not count), and
        // students left with none are dropped. A null response publishes an empty list.
        response?.result?.students?.forEach { student: ApiResponseAddBusStudents ->
            val list2 = student.details?.filterTo(arrayListOf()) {
                it.inserted == false
            }
            student.setDetails(list2)
            if (!student.details.isNullOrEmpty()) {
                list1.add(student)
            }
        }
        viewModel.studentIds.value = list1
    } catch (e: Exception) {
        // Any exception, including a failed request, is reported through dayLabels as the general
        // error string.
        viewModel.dayLabels.value = R.string.general_error
    } finally {
        viewModel.saving.set(false)
    }
}

/** The Save button's launch block (AddOrEditBusRosteringBinding): runs [addStudentBus]. */
class AddStudentBusCoroutine(private val viewModel: BusSelectionViewModel, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = addStudentBus(viewModel)
}
