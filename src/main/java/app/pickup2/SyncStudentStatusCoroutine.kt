/*
 * Asks the server about students whose authorization is pending and applies the answers locally.
 * Pending students become one AUTHORIZATION request. Response entries update each status,
 * authorized students with no day statuses get a week of them, and ids from diffStudentIds are
 * removed before enabled state is refreshed. A failed request, or a failure while applying the
 * result, returns without notice.
 */
package app.pickup2

import app.core.DialogUtils
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCron
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCronStudent
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseStudentStatusToCron
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseStudentToCron
import com.valsavel.mobileapp.domain.model.Student
import com.valsavel.mobileapp.domain.model.ModeCronType

internal suspend fun PickupDaysViewModel.syncStudentStatus() {
    val pendingStudents = pickupUseCase.getStudents()
        .filter { it.statusAuthorization == "PENDING" }
    if (pendingStudents.isEmpty()) return

    val studentsStat = pendingStudents.map { DataToGetStudentStatusCronStudent(it.id, ModeCronType.AUTHORIZATION) }
    val dataToGetStudentsStatusCron = DataToGetStudentStatusCron(studentsStat)
    if (studentsStat.isEmpty()) return

    val result = try {
        repository.api.getStudentStatusToCron(dataToGetStudentsStatusCron)
    } catch (e: Exception) {
        return
    }

    try {
        val response = result as ApiResponseStudentStatusToCron
        val responseStudents = response.value?.student as List<ApiResponseStudentToCron>? ?: emptyList()
        for (studentResp in responseStudents) {
            // Entries with a null status or id are skipped rather than applied.
            val status = studentResp.status ?: continue
            val id = studentResp.id ?: continue
            pickupUseCase.updateStatus(status, id)
            // Day statuses are created only when an authorized student has none, so existing days
            // are never overwritten.
            if (status == "AUTHORIZED" && dayStatusUseCase.getDayStatusesByStudent(id).isEmpty()) {
                val statuses = DialogUtils.buildWeekStatuses(id, null)
                dayStatusUseCase.insertDayStatuses(statuses)
            }
        }

        for (cronItem in diffStudentIds(studentsStat, responseStudents)) {
            pickupUseCase.removeStudent(cronItem)
        }

        refreshEnabledState()
    } catch (e: Exception) {
        // Failures while applying the sync result are ignored
    }
}
