package app.login3

import app.analytics.AnalyticsLogger
import app.analytics.CronSyncHelper
import app.core.ActionEventBroadcaster
import app.core.Notifier
import app.dao.DayStatusDao
import app.dao.EventDaoWrapper
import app.dao.StudentDaoImpl
import app.dao.StudentDaoWrapper
import app.dao.ApiService
import app.device.DeviceInfo
import app.events.EventLiveData
import app.events.UnitEventLiveData
import app.school.flow.QueueModeSender
import app.dao.SchoolStudentRepository
import app.network.NetworkClient
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCron
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCronStudent
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseLogin
import com.valsavel.mobileapp.domain.model.ModeCronType
import com.valsavel.mobileapp.domain.model.Student
import app.repository.StudentRepository
import app.ui.ObservableFlag
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class StudentStatusViewModel(
    private val sessionStore: EventDaoWrapper,
    private val settings: NetworkClient,
    private val tokenRepo: Notifier,
    private val deviceRepo: Notifier,
    private val driverApi: StudentDaoWrapper,
    private val schoolRepo: SchoolStudentRepository,
    private val cronApi: StudentRepository,
    private val userRepo: DayStatusDao,
    private val studentRepo: StudentDaoImpl,
    private val eventBus: ActionEventBroadcaster,
    private val appConfig: DeviceInfo,
    private val navigator: QueueModeSender
) : ViewModel() {

    val isLoading = ObservableFlag(true)
    val isRefreshing = ObservableFlag(true)
    val isSaving = ObservableFlag(true)

    val studentsLiveData = MutableLiveData<List<Student>?>()
    val busLiveData = MutableLiveData<Any?>()
    val emailLiveData = MutableLiveData<String?>()
    val tokenLiveData = MutableLiveData<String?>()
    val statusLiveData = MutableLiveData<Any?>()
    /**
     * Each view property is the same object as its backing LiveData, so a write through either is
     * seen by both.
     */
    val statusView: MutableLiveData<Any?> = statusLiveData

    val pickupEvents = UnitEventLiveData()
    val pickupEventsView = pickupEvents
    val busEvents = UnitEventLiveData()
    val busEventsView = busEvents
    val loginErrorEvent = EventLiveData<ApiResponseLogin>()
    val loginErrorEventView = loginErrorEvent
    val daysEvents = UnitEventLiveData()
    val daysEventsView = daysEvents
    val driverEvents = UnitEventLiveData()
    val driverEventsView = driverEvents

    val messageLiveData = MutableLiveData<Any?>()
    val messageView: MutableLiveData<Any?> = messageLiveData
    val errorLiveData = MutableLiveData<Any?>()
    val errorView: MutableLiveData<Any?> = errorLiveData

    init {
        // Set once at construction; nothing in this class writes tokenLiveData afterwards.
        tokenLiveData.value = appConfig.versionLabel
    }

    /**
     * Sends two entries per stored student, one for PICKUP and one for BUS, so 3 students produce
     * 6 entries.
     */
    private suspend fun loadStudentStatuses() {
        val students = mutableListOf<DataToGetStudentStatusCronStudent>()
        val ids = studentRepo.getAllStudents().map { it.id }
        for (id in ids) {
            students.add(DataToGetStudentStatusCronStudent(idStudent = id, mode = ModeCronType.PICKUP))
            students.add(DataToGetStudentStatusCronStudent(idStudent = id, mode = ModeCronType.BUS))
        }
        val request = DataToGetStudentStatusCron(students)
        // With no stored students no request is made and neither queues nor school dismissals are
        // updated.
        if (students.isNotEmpty()) {
            val response = (cronApi as ApiService).getStudentStatuses(request)
            // A missing response value is read as empty lists, so both helpers still run with
            // nothing to apply.
            val studentStatus = response.value?.student ?: emptyList()
            CronSyncHelper.updateStudentQueues(studentRepo, studentStatus)
            val schools = response.value?.schools ?: emptyList()
            // The trailing lambda passed here does nothing.
            CronSyncHelper.updateSchoolDismissals(studentRepo, schoolRepo, schools) { }
        }
    }

    /**
     * Logs the failed driver login with the entered email and server details, using blank strings
     * in place of nulls, then posts the response once for observers.
     */
    private fun reportLoginError(response: ApiResponseLogin) {
        AnalyticsLogger.logEvent(
            "error_login_driver",
            Pair("email", emailLiveData.value ?: ""),
            Pair("server_error_response_code", response.statusCode.toString()),
            Pair("server_error_message", response.message ?: ""),
            Pair("server_error_message_code", response.messageCode ?: "")
        )
        loginErrorEvent.postEvent(response)
    }
}
