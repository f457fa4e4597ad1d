/*
 * Holds a screen's busy flags, LiveData values and one-shot events, and runs two actions. One
 * polls the server for each stored student's pickup and bus status and applies the result through
 * CronSyncHelper. The other reports a login error to analytics and then posts it as an event. Each
 * View field refers to the same object as its source field, so writers and observers share one
 * instance.
 */
package app.login3

import app.analytics.AnalyticsLogger
import app.analytics.CronSyncHelper
import app.core.ActionEventBroadcaster
import app.core.Notifier
import app.dao.DayStatusRepository
import app.dao.EventDaoWrapper
import app.dao.StudentDaoImpl
import app.dao.StudentDaoWrapper
import app.device.DeviceInfo
import app.events.EventLiveData
import app.events.UnitEventLiveData
import app.school.flow.QueueModeSender
import app.dao.SchoolStudentRepository
import app.network.NetworkClient
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCron
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCronStudent
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseLogin
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseSchoolToCron
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseStudentToCron
import com.valsavel.mobileapp.domain.model.ModeCronType
import com.valsavel.mobileapp.domain.model.Student
import app.repository.StudentRepository
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class StudentStatusViewModel(
    val sessionStore: EventDaoWrapper,
    val settings: NetworkClient,
    val tokenRepo: Notifier,
    val deviceRepo: Notifier,
    val driverApi: StudentDaoWrapper,
    val schoolRepo: SchoolStudentRepository,
    private val cronApi: StudentRepository,
    val userRepo: DayStatusRepository,
    val studentRepo: StudentDaoImpl,
    val eventBus: ActionEventBroadcaster,
    val appConfig: DeviceInfo,
    internal val navigator: QueueModeSender
) : ViewModel() {

    /**
     * All three flags start true, so anything bound to them shows as busy until they are set
     * false.
     */
    @JvmField val isLoading = ObservableBoolean(true)
    @JvmField val isRefreshing = ObservableBoolean(true)
    @JvmField val isSaving = ObservableBoolean(true)

    @JvmField val studentsLiveData = MutableLiveData<String?>()
    @JvmField val busLiveData = MutableLiveData<String?>()
    @JvmField
    val emailLiveData = MutableLiveData<String?>()
    @JvmField
    val tokenLiveData = MutableLiveData<String?>()
    @JvmField val statusLiveData = MutableLiveData<String?>()
    @JvmField val statusView: MutableLiveData<String?> = statusLiveData

    @JvmField
    val pickupEvents = UnitEventLiveData()
    @JvmField
    val pickupEventsView = pickupEvents
    @JvmField
    val busEvents = UnitEventLiveData()
    @JvmField
    val busEventsView = busEvents
    val loginErrorEvent = EventLiveData<ApiResponseLogin>()
    @JvmField
    val loginErrorEventView = loginErrorEvent
    val daysEvents = UnitEventLiveData()
    @JvmField
    val daysEventsView = daysEvents
    @JvmField
    val driverEvents = UnitEventLiveData()
    @JvmField
    val driverEventsView = driverEvents

    val messageLiveData = MutableLiveData<Any?>()
    @JvmField
    val messageView: MutableLiveData<Any?> = messageLiveData
    val errorLiveData = MutableLiveData<Any?>()
    @JvmField
    val errorView: MutableLiveData<Any?> = errorLiveData

    /**
     * Another name for sessionStore that returns the same instance.
     */
    val commonService: EventDaoWrapper get() = sessionStore

    init {
        // tokenLiveData starts with the app's version label.
        tokenLiveData.value = appConfig.versionLabel
    }

    /**
     * Builds two request entries per student, one PICKUP and one BUS, so 3 students yield 6
     * entries. The server is called only when there is at least one student.
     */
    suspend fun loadStudentStatuses() {
        val students = mutableListOf<DataToGetStudentStatusCronStudent>()
        // Items that are not Student are dropped before their ids are taken.
        val ids = studentRepo.getAllStudents().filterIsInstance<Student>().map { it.id }
        for (id in ids) {
            students.add(DataToGetStudentStatusCronStudent(id, ModeCronType.PICKUP))
            students.add(DataToGetStudentStatusCronStudent(id, ModeCronType.BUS))
        }
        val request = DataToGetStudentStatusCron(students)
        if (students.isNotEmpty()) {
            val response = cronApi.api.getStudentStatusToCron(request)
            // A null response value or a null list becomes an empty list, so both helpers still
            // run with nothing to apply.
            val studentStatus = response.value?.student?.filterIsInstance<ApiResponseStudentToCron>() ?: emptyList()
            CronSyncHelper.updateStudentQueues(studentRepo, studentStatus)
            val schools = response.value?.schools?.filterIsInstance<ApiResponseSchoolToCron>() ?: emptyList()
            // The trailing lambda passed here does nothing.
            CronSyncHelper.updateSchoolDismissals(studentRepo, schoolRepo, schools) { }
        }
    }

    /**
     * Logs the failure with the entered email and the server's code and message. A missing email,
     * message or message code is logged as an empty string, and then the response is handed to
     * observers.
     */
    fun reportLoginError(response: ApiResponseLogin) {
        AnalyticsLogger.logEvent(
            "error_login_driver",
            Pair("email", emailLiveData.value ?: ""),
            Pair("server_error_response_code", response.statusCode.toString()),
            Pair("server_error_message", response.message ?: ""),
            Pair("server_error_message_code", response.messageCode ?: "")
        )
        // The event is posted only after logging, so analytics records the failure before
        // observers react to it.
        loginErrorEvent.postEvent(response)
    }
}
