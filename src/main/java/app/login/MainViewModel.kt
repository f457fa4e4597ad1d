/*
 * Holds the repositories, preferences and one-shot event streams of the start and login flow, and
 * decides where the app goes on start. checkVersionAndRoute picks one outcome from version,
 * onboarding state and stored token. Signed-in starts and deep-link sign-ins run as separate
 * action objects that read this model's public members and post results back through its events.
 * The session preferences' "user_token" entry is the state they share, and syncStudentStatuses is
 * the status request a profile refresh ends with.
 */
package app.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.analytics.VersionInfo
import app.analytics.CronSyncHelper
import app.core.ActionEventBroadcaster
import app.core.ContextHolder
import app.core.Notifier
import app.dao.DayStatusRepository
import app.dao.EventDaoWrapper
import app.dao.SchoolStudentRepository
import app.dao.StudentDaoImpl
import app.dao.StudentDaoWrapper
import app.device.DeviceInfo
import app.events.EventLiveData
import app.events.UnitEventLiveData
import app.repository.StudentRepository
import app.school.flow.QueueModeSender
import com.valsavel.mobileapp.application.data.networking.models.DataToDeepLinkSignIn
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCron
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCronStudent
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseSchoolToCron
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseStudentToCron
import com.valsavel.mobileapp.domain.model.ModeCronType
import com.valsavel.mobileapp.domain.model.Student
import kotlinx.coroutines.launch

public class MainViewModel(
    public val loginRepository: EventDaoWrapper,
    public val profileService: StudentDaoWrapper,
    public val preferences: Notifier,
    @JvmField
    public val sessionPrefs: Notifier,
    public val studentRepository: SchoolStudentRepository,
    public val cronService: StudentRepository,
    public val dataStore: DayStatusRepository,
    public val cronStudents: StudentDaoImpl,
    public val apiConfig: ActionEventBroadcaster,
    public val analytics: ContextHolder,
    public val sessionTimer: DeviceInfo,
    public val studentSync: QueueModeSender,
) : ViewModel() {

    /**
     * Read only by checkVersionAndRoute, where it must be true for onboarding to show, so it must
     * be set before that call.
     */
    public var isNewUser = false

    // Session token first, then the one kept in the general preferences
    public val token: String = sessionPrefs.getString("user_token", null)
        ?: preferences.getString("user_token", null)
        ?: ""

    /**
     * loginToken exposes this same object to observers as read-only LiveData.
     */
    public val loginTokenMutable = MutableLiveData<String?>()
    public val loginToken: LiveData<String?> = loginTokenMutable

    /**
     * Each Observable and Live name for a stream returns the same object, so a post reaches
     * observers under any of those names.
     */
    public val isLoading = EventLiveData<Boolean>()
    public val isLoadingObservable: EventLiveData<Boolean> = isLoading

    public val studentsError = EventLiveData<Any?>()
    public val studentsErrorObservable: EventLiveData<Any?> = studentsError

    public val generalError = EventLiveData<Int?>()
    public val generalErrorObservable: EventLiveData<Int?> = generalError

    public val openMainEvent = UnitEventLiveData()
    public val openMainEventObservable: UnitEventLiveData = openMainEvent

    public val showOnboardingEvent = UnitEventLiveData()
    public val showOnboardingEventObservable: UnitEventLiveData = showOnboardingEvent

    public val navigateToLogin = UnitEventLiveData()
    public val navigateToLoginObservable: UnitEventLiveData = navigateToLogin

    // The splash screen observes the same objects under these names.
    public val isLoadingLive: EventLiveData<Boolean> get() = isLoading
    public val studentsErrorLive: EventLiveData<Any?> get() = studentsError
    public val generalErrorLive: EventLiveData<Int?> get() = generalError
    public val openMainEventLive: UnitEventLiveData get() = openMainEvent
    public val showOnboardingEventLive: UnitEventLiveData get() = showOnboardingEvent
    public val navigateToLoginLive: UnitEventLiveData get() = navigateToLogin

    init {
        // Reset each time the model is created, whatever value an earlier instance left.
        preferences.putBoolean("is_showing_version_manager_activity", false)
    }

    public suspend fun syncStudentStatuses(studentIds: List<String>?, onQueueReady: (List<Student>) -> Unit) {
        // Each id yields one entry per mode: ids ["a","b"] give four entries, two PICKUP and two
        // BUS.
        val pickupStudents = buildCronStudents(studentIds, ModeCronType.PICKUP)
        val busStudents = buildCronStudents(studentIds, ModeCronType.BUS)
        // Both modes for the same ids, merged without duplicates
        val request = DataToGetStudentStatusCron(pickupStudents.union(busStudents).toList())
        // Null or empty ids end here with no network call, and onQueueReady is not called.
        if (request.students.isEmpty()) {
            return
        }
        val response = cronService.api.getStudentStatusToCron(request)
        // A missing response value or list becomes an empty list. Queues are updated before school
        // dismissals, and only the dismissal step receives onQueueReady.
        @Suppress("UNCHECKED_CAST")
        CronSyncHelper.updateStudentQueues(cronStudents, (response.value?.student ?: emptyList<ApiResponseStudentToCron>()) as List<ApiResponseStudentToCron>)
        CronSyncHelper.updateSchoolDismissals(
            cronStudents,
            studentRepository,
            @Suppress("UNCHECKED_CAST")
            ((response.value?.schools ?: emptyList<ApiResponseSchoolToCron>()) as List<ApiResponseSchoolToCron>),
            onQueueReady
        )
    }

    /** Signs in with a login deep link's guardian id, then refreshes the profile. */
    public fun signInWithDeepLink(data: DataToDeepLinkSignIn) {
        viewModelScope.launch { DeepLinkSignInAction(this@MainViewModel, data)() }
    }

    public fun logLoginError(message: String, guardianId: String?) {
        AnalyticsLogger.logEvent(
            "error_login_guardian",
            "guardian_id" to guardianId,
            "error_message" to message
        )
    }

    private fun buildCronStudents(
        studentIds: List<String>?,
        type: ModeCronType
    ): List<DataToGetStudentStatusCronStudent> =
        studentIds?.map { DataToGetStudentStatusCronStudent(it, type) } ?: emptyList()

    public fun checkVersionAndRoute(authToken: String?) {
        val versionApp = "3.3.3"
        val minVersionName = VersionInfo.minVersion

        AnalyticsLogger.logEvent(
            "compare_version",
            "version_name_app" to versionApp,
            "min_version_name_firebase" to (minVersionName ?: "")
        )

        // Compared part by part as numbers: "3.10.0" is newer than "3.3.3", and no remote minimum
        // means no update.
        val shouldUpdate = isOlder(versionApp, minVersionName ?: "")
        val isOnBoardingAreadySaw = preferences.getBoolean("on_boarding_already_saw", false)
        val showOnBoarding = !isOnBoardingAreadySaw && token.isEmpty() && isNewUser
        val isAuthenticated = token.isNotEmpty()
        val noAuthenticated = token.isEmpty()

        // Checked in this order: an update outranks onboarding, and onboarding, which needs an
        // empty token, outranks both token cases. The last two branches cover every token, so
        // exactly one branch runs. For example, a new user with no token who has not seen
        // onboarding gets showOnboardingEvent, not isLoading false.
        when {
            shouldUpdate -> openMainEvent.trigger()
            showOnBoarding -> showOnboardingEvent.trigger()
            // Launched, not awaited. The refresh receives authToken and sets it on
            // loginTokenMutable at the end.
            isAuthenticated -> viewModelScope.launch {
                ProfileRefreshAction(this@MainViewModel, authToken)()
            }
            noAuthenticated -> {
                isLoading.postEvent(false)
            }
        }
    }

    /** A scanned student's link: routes as any start does, and the main screen gets the student's id. */
    public fun handleStudentId(studentIdEncrypted: String) {
        // The id is passed as authToken, so it reaches ProfileRefreshAction only when a stored
        // token exists.
        checkVersionAndRoute(studentIdEncrypted)
    }

    /**
     * Splits both strings on dots and reads each part as an integer, with non-numeric parts
     * counted as 0. The shorter list is padded with zeros, so "3.3" equals "3.3.0". The first
     * differing part decides: "3.3.3" against "3.4" differs at index 1, and 3 < 4 gives true. An
     * empty minimum reads as [0], where 3 > 0 gives false, and equal versions also give false.
     */
    private fun isOlder(version: String, minVersion: String): Boolean {
        val current = version.split('.').map { it.toIntOrNull() ?: 0 }
        val minimum = minVersion.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(current.size, minimum.size)) {
            val part = current.getOrElse(i) { 0 }
            val minPart = minimum.getOrElse(i) { 0 }
            if (part != minPart) {
                return part < minPart
            }
        }
        return false
    }
}
