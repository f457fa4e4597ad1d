/*
 * Sends queue-mode changes through the repository's api and logs each accepted change to student
 * status history. sendQueueModeSafely sends students with scheduled dismissals one at a time. For
 * each of them it first resets the mode to DEFAULT when the student has events, then trims their
 * schedules. The other students go out in one batched DEFAULT request. Logging and onDone happen
 * only when the api returns a code of 0.
 */
package app.school.flow

import app.dao.StudentDaoImpl
import app.repository.StudentRepository
import app.util.getNextDay
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeQueueMode
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeQueueModeStudent
import com.valsavel.mobileapp.application.data.networking.models.DataToChangeScheduleQueueMode
import com.valsavel.mobileapp.domain.model.QueueModeType
import com.valsavel.mobileapp.domain.model.ScheduledDismissals
import com.valsavel.mobileapp.domain.model.Student

class QueueModeSender(
  private val api: StudentRepository,
  private val logger: StudentDaoImpl,
) {

  /**
   * An empty list returns at once, so neither the api nor onDone is called.
   */
  suspend fun sendQueueModeForStudents(students: List<Student>, onDone: () -> Unit) {
    if (students.isEmpty()) return
    val dataToChangeQueueMode = DataToChangeQueueMode(
      students.map { DataToChangeQueueModeStudent(QueueModeType.DEFAULT, it.id) }
    )
    sendQueueMode(dataToChangeQueueMode, onDone)
  }

  suspend fun sendQueueMode(dataToChangeQueueMode: DataToChangeQueueMode, onDone: () -> Unit) {
    val result = api.api.changeQueueMode(dataToChangeQueueMode)
    // Code 0 counts as success: each returned status is logged as DEFAULT, then onDone runs once;
    // any other code logs nothing and skips onDone.
    if (result.getStatusCode() == 0) {
      result.getValue()?.status?.forEach { changeQueueModeStatus ->
        val id = changeQueueModeStatus.studentId ?: ""
        logger.updateStudentStatusHistory(
          "",
          id,
          "DEFAULT",
          emptyList<Any>(),
          null,
        )
      }
      onDone()
    }
  }

  suspend fun sendQueueModeForStudentsWithDismissals(
    students: ArrayList<Student>,
    onDone: () -> Unit,
  ) {
    if (students.isEmpty()) return
    var successCount = 0
    for (student in students) {
      if (!student.events.isNullOrEmpty()) {
        val dataToChangeQueueMode = DataToChangeQueueMode(
          listOf(DataToChangeQueueModeStudent(QueueModeType.DEFAULT, student.id))
        )
        // The callback is empty, so this DEFAULT request adds nothing to successCount.
        sendQueueMode(dataToChangeQueueMode) {}
      }
      sendScheduledDismissals(student) {
        successCount++
      }
    }
    // successCount grows once per accepted schedule request, so two students with one changed
    // schedule each give two successes and reach onDone.
    if (successCount == students.size) onDone()
  }

  suspend fun sendQueueModeSafely(students: List<Student>, onDone: () -> Unit) {
    if (students.isEmpty()) return

    try {
      val studentsWithDismissals = students.filterTo(ArrayList()) { !it.scheduledDismissals.isNullOrEmpty() }
      val studentsWithoutDismissals = students.filter { it.scheduledDismissals.isNullOrEmpty() }

      sendQueueModeForStudentsWithDismissals(students = studentsWithDismissals, onDone = onDone)

      sendQueueModeForStudents(studentsWithoutDismissals, onDone)
    } catch (e: Exception) {
    }
  }

  // Removes getNextDay() from each dismissal's days and sends only the schedules that changed
  suspend fun sendScheduledDismissals(student: Student, onDone: () -> Unit) = ArrayList<DataToChangeScheduleQueueMode>().apply {
    // Example: days [MON, TUE] with getNextDay() giving TUE become [MON] and are sent; if the next
    // day is absent, the list is unchanged and nothing is sent.
    student.scheduledDismissals?.filterIsInstance<ScheduledDismissals>()?.forEach { dismissal ->
      (dismissal.daysOfWeek?.filterIsInstance<String>()?.filter { it != getNextDay() } ?: emptyList())
        .takeIf { it != dismissal.daysOfWeek }
        ?.let { add(DataToChangeScheduleQueueMode(dismissal.mode, student.id, it)) }
    }
  }.forEach { data ->
    val result = api.api.changeScheduleQueueMode(data)
    if (result.getResultCode() == 0) {
      // Students in a bus are logged as BUS with their events, others as DEFAULT with no events.
      val modeTYpe =
        if (student.isInABus == true) "BUS"
        else "DEFAULT"
      val logEvents =
        if (student.isInABus == true) student.events
        else listOf<Any>()
      logger.updateStudentStatusHistory(
        "",
        student.id,
        modeTYpe,
        logEvents,
        null,
      )
      onDone()
    }
  }

}
