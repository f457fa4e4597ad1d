/*
 * Holds the state the home screens share: LiveData values, one-shot events, and the repositories
 * and services passed to the constructor. Many fields are second names for one object, such as
 * each field ending in Live and the plain field it copies, or notificationCount under six names,
 * so a write through any name reaches the observers of all of them. refreshPermissions reduces the
 * authorized students' permissions to three flags and publishes them only when they change;
 * reloadStudents publishes the student list and then calls it. StartupEffect reads students,
 * schools, sharedPrefs, appConfig, pushAuth and appVersion from here and sets startupStarted.
 */
package app.home2;

import app.dao.CarInformationQuery;
import app.dao.DayStatusRepository;
import app.dao.SchoolStudentRepository;
import app.dao.StudentDaoImpl;
import app.dao.StudentDaoWrapper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.valsavel.mobileapp.application.data.networking.responses.ApiResponsePermission;
import com.valsavel.mobileapp.domain.model.AppPermissions;
import com.valsavel.mobileapp.domain.model.Student;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.Notifier;
import app.device.DeviceInfo;
import app.events.EventLiveData;
import app.events.UnitEventLiveData;

import app.network.NetworkClient;

import core.Checks;
import kotlin.collections.CollectionsKt;

public final class HomeViewModel extends ViewModel {
    /**
     * Starts empty and is sent as the app_version parameter of StartupEffect's open_app_logued
     * event; nothing in this class assigns it.
     */
    public String appVersion = "";
    public final DeviceInfo appConfig;
    public final CarInformationQuery carInformation;
    /**
     * The constructor sets this to the same object as carInformation.
     */
    public final CarInformationQuery repository;
    public final DayStatusRepository dayStatuses;
    public boolean dataLoaded;
    public final UnitEventLiveData dismissalEvents;
    public final UnitEventLiveData dismissalEventsLive;
    public final EventLiveData errorEvents;
    public final EventLiveData errorEventsLive;
    public boolean firstLaunch = true;
    public final MutableLiveData isLoading;
    /**
     * Created holding false, so observers see not-loading until a value is set; isLoading is the
     * same object.
     */
    public final MutableLiveData isLoadingData;
    public final NetworkClient networkClient;
    // The dialog helper under the name the driver fetch reports errors through.
    public final NetworkClient errorMessage;
    public final EventLiveData networkErrorEvents;
    public final EventLiveData networkErrorEventsLive;
    public final UnitEventLiveData navigateToQueue;
    public final UnitEventLiveData navigateToQueueLive;
    public final MutableLiveData permissionsData;

    /**
     * Sent as the push_auth parameter of the open_app_logued event, as the text "true" or "false";
     * it starts false.
     */
    public boolean pushAuth;
    public final UnitEventLiveData refreshSchedule;
    public final UnitEventLiveData refreshScheduleLive;
    public final UnitEventLiveData refreshEvents;
    public final MutableLiveData schoolsData;
    public final MutableLiveData schoolsLiveData;
    public boolean schoolsLoaded;
    public final SchoolStudentRepository schools;
    public final Notifier sharedPrefs;
    public final MutableLiveData studentsData;
    public final EventLiveData syncEvents;
    public final EventLiveData syncEventsLive;
    public final StudentDaoImpl students;
    public final MutableLiveData selectedSchoolData;
    public final MutableLiveData selectedSchool;
    public final MutableLiveData permissionsLiveData;
    public final UnitEventLiveData showNewVersionPopup;
    public final UnitEventLiveData showNewVersionPopupLive;
    public final UnitEventLiveData showDismissalPrompt;
    public final UnitEventLiveData showDismissalPromptLive;
    public final UnitEventLiveData showEnrollment;
    public final UnitEventLiveData showEnrollmentLive;
    public final UnitEventLiveData showGeofenceTip;
    public final UnitEventLiveData showGeofenceTipLive;
    public final UnitEventLiveData showPermissionsDialog;
    public final UnitEventLiveData showPermissionsDialogLive;
    public final UnitEventLiveData showPhoneVerification;
    public final UnitEventLiveData showPhoneVerificationLive;
    public final UnitEventLiveData showSchoolSelector;
    public final UnitEventLiveData showSchoolSelectorLive;
    /**
     * StartupEffect's step 0 sets this to true before it decides on the phone verification and new
     * version prompts.
     */
    public boolean startupStarted;
    public final StudentDaoWrapper studentDaoWrapper;
    // Main screen events; MainActivity observes each with the MainActivityCallback kind noted.
    public final EventLiveData geofenceCheck = new EventLiveData(); // kind 1, GeofenceChecker
    public final UnitEventLiveData showQueuedMessages = new UnitEventLiveData(); // kind 2
    public final UnitEventLiveData pollLocationNow = new UnitEventLiveData(); // kind 3
    public final UnitEventLiveData pollLocationLater = new UnitEventLiveData(); // kind 4
    public final UnitEventLiveData askNotificationPermission = new UnitEventLiveData(); // kind 6
    public final EventLiveData releaseSelected = new EventLiveData(); // kind 9, SchoolAndManuallyRelease
    /**
     * Created without a value, so observers get nothing until a count is set. unreadMessages,
     * pendingUpdates, homeEvent, updates and sharedStateView all name this same object.
     */
    public final MutableLiveData<Integer> notificationCount = new MutableLiveData<>();
    public final MutableLiveData<Integer> unreadMessages = notificationCount;
    // Set by the geofence controller while it works for the main screen.
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mainFlagLive = new MutableLiveData<>();
    public final UnitEventLiveData clearMainScreenEvent = new UnitEventLiveData();
    public final UnitEventLiveData stopTrackingEvent = new UnitEventLiveData();
    public final UnitEventLiveData stopSearchEvent = new UnitEventLiveData();
    // The same live data under the names the home tab observes.
    public final MutableLiveData<Boolean> mainStateLive = loadingState;
    public final UnitEventLiveData mainEventLive = stopSearchEvent;
    public final UnitEventLiveData dialogEventLive = stopTrackingEvent;
    public final UnitEventLiveData messageEventLive = clearMainScreenEvent;
    public final MutableLiveData<Boolean> updateEventLive = mainFlagLive;
    public final UnitEventLiveData refreshEvent = new UnitEventLiveData();
    // The change-pickup tab: a reload request and the unread count its header's badge shows.
    public final UnitEventLiveData reloadEvent = new UnitEventLiveData();
    public final MutableLiveData<Integer> pendingUpdates = notificationCount;
    public boolean skipNextRefresh;
    // The unread count under the names the settings (homeEvent), bus (updates) and students tabs observe for their header's badge.
    public final MutableLiveData<Integer> homeEvent = notificationCount;
    public final MutableLiveData<Integer> updates = notificationCount;
    public final MutableLiveData<Integer> sharedStateView = notificationCount;
    // The manual release popup (ManualReleaseFragment): closed, retry asked, location result (true = failed).
    public final UnitEventLiveData dismissEvent = new UnitEventLiveData();
    public final UnitEventLiveData retryEvent = new UnitEventLiveData();
    public final EventLiveData locationResultEvent = new EventLiveData();

    /**
     * Stores each dependency and creates each LiveData once, then points its second name at the
     * same instance; carInformation is also stored as repository, and networkClient as
     * errorMessage. Fields initialised at their declaration are already set before this body runs.
     */
    public HomeViewModel(StudentDaoWrapper studentDaoWrapper, Notifier sharedPrefs, StudentDaoImpl students, SchoolStudentRepository schools, DayStatusRepository dayStatuses, CarInformationQuery carInformation, NetworkClient networkClient, DeviceInfo appConfig) {
        this.studentDaoWrapper = studentDaoWrapper;
        this.sharedPrefs = sharedPrefs;
        this.students = students;
        this.schools = schools;
        this.dayStatuses = dayStatuses;
        this.carInformation = carInformation;
        this.repository = carInformation;
        this.networkClient = networkClient;
        this.errorMessage = networkClient;
        this.appConfig = appConfig;
        this.studentsData = new MutableLiveData();
        this.permissionsData = new MutableLiveData();
        this.permissionsLiveData = this.permissionsData;
        this.schoolsData = new MutableLiveData();
        this.schoolsLiveData = this.schoolsData;
        this.isLoadingData = new MutableLiveData(Boolean.valueOf(false));
        this.isLoading = this.isLoadingData;
        this.showNewVersionPopup = new UnitEventLiveData();
        this.showNewVersionPopupLive = this.showNewVersionPopup;
        this.showSchoolSelector = new UnitEventLiveData();
        this.showSchoolSelectorLive = this.showSchoolSelector;
        this.showPhoneVerification = new UnitEventLiveData();
        this.showPhoneVerificationLive = this.showPhoneVerification;
        this.showPermissionsDialog = new UnitEventLiveData();
        this.showPermissionsDialogLive = this.showPermissionsDialog;
        this.navigateToQueue = new UnitEventLiveData();
        this.navigateToQueueLive = this.navigateToQueue;
        this.showGeofenceTip = new UnitEventLiveData();
        this.showGeofenceTipLive = this.showGeofenceTip;
        this.refreshSchedule = new UnitEventLiveData();
        this.refreshScheduleLive = this.refreshSchedule;
        // refreshEvents is a third name for refreshSchedule, so it shares the observers of
        // refreshScheduleLive.
        this.refreshEvents = this.refreshSchedule;
        this.showEnrollment = new UnitEventLiveData();
        this.showEnrollmentLive = this.showEnrollment;
        this.showDismissalPrompt = new UnitEventLiveData();
        this.showDismissalPromptLive = this.showDismissalPrompt;
        this.errorEvents = new EventLiveData();
        this.errorEventsLive = this.errorEvents;
        this.dismissalEvents = new UnitEventLiveData();
        this.dismissalEventsLive = this.dismissalEvents;
        this.networkErrorEvents = new EventLiveData();
        this.networkErrorEventsLive = this.networkErrorEvents;
        this.syncEvents = new EventLiveData();
        this.syncEventsLive = this.syncEvents;
        this.selectedSchoolData = new MutableLiveData();
        this.selectedSchool = this.selectedSchoolData;
    }

    /**
     * Reads the authorized students from the DAO, takes each student's permission object, and
     * derives three flags, each true when at least one student grants it. The result goes to
     * permissionsData, which the tabs are rebuilt from, but only when a flag differs from the
     * current value. LiveData.setValue must be called on the main thread, so this method must be
     * too.
     */
    public final void refreshPermissions() {
        ArrayList<Student> authorizedStudents = this.students.getAuthorizedStudents();
        // The capacity is the student count, because each student adds exactly one entry, a null
        // permission included.
        ArrayList<ApiResponsePermission> permissions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(authorizedStudents, 10));
        Iterator iterator = authorizedStudents.iterator();
        while (iterator.hasNext()) {
            permissions.add(((Student) iterator.next()).getPermissions());
        }
        // A student counts only when its permission object is non-null and canDoEarlyRelease
        // equals Boolean TRUE; null or false counts as no. For example, permissions with true,
        // null and false give true, and the loop stops at the first entry.
        boolean canDoEarlyRelease = false;
        if (!permissions.isEmpty()) {
            Iterator earlyReleaseIterator = permissions.iterator();
            while (true) {
                if (earlyReleaseIterator.hasNext()) {
                    ApiResponsePermission permission = (ApiResponsePermission) earlyReleaseIterator.next();
                    if (permission != null && Checks.areEqual(permission.getCanDoEarlyRelease(), (Object) Boolean.valueOf(true))) {
                        canDoEarlyRelease = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Same any-match rule for useBusRostering; with no students, every flag stays false.
        boolean isEmpty = permissions.isEmpty();
        boolean useBusRostering = false;
        if (!isEmpty) {
            Iterator busRosteringIterator = permissions.iterator();
            while (true) {
                if (busRosteringIterator.hasNext()) {
                    ApiResponsePermission permission = (ApiResponsePermission) busRosteringIterator.next();
                    if (permission != null && Checks.areEqual(permission.getUseBusRostering(), (Object) Boolean.valueOf(true))) {
                        useBusRostering = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // The same rule again, for scheduleDismissalModes.
        boolean scheduleDismissalModes = false;
        if (!permissions.isEmpty()) {
            Iterator dismissalModesIterator = permissions.iterator();
            while (true) {
                if (dismissalModesIterator.hasNext()) {
                    ApiResponsePermission permission = (ApiResponsePermission) dismissalModesIterator.next();
                    if (permission != null && Checks.areEqual(permission.getScheduleDismissalModes(), (Object) Boolean.valueOf(true))) {
                        scheduleDismissalModes = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        AppPermissions appPermissions = new AppPermissions(useBusRostering, canDoEarlyRelease, scheduleDismissalModes);
        MutableLiveData perm = this.permissionsData;

        AppPermissions currentPermissions = (AppPermissions) perm.getValue();
        // The flags are compared one by one instead of setting the value every time, so observers
        // are notified only on the first call or on a real change. For example, a first call with
        // no students publishes false, false, false, and a later call with the same students
        // publishes nothing.
        if (currentPermissions == null || currentPermissions.getUseBusRostering() != appPermissions.getUseBusRostering() || currentPermissions.getCanDoEarlyRelease() != appPermissions.getCanDoEarlyRelease() || currentPermissions.getScheduleDismissalModes() != appPermissions.getScheduleDismissalModes()) {
            perm.setValue(appPermissions);
        }
    }

    /**
     * The student list changed elsewhere: reload the authorized students and recompute the
     * permissions, which rebuilds the tabs when they changed.
     */
    public final void reloadStudents() {
        // The student list is published before the permissions are recomputed, so student
        // observers see the new list first. Like refreshPermissions, this needs the main thread.
        this.studentsData.setValue(this.students.getAuthorizedStudents());
        refreshPermissions();
    }


    /** The driver API under the driver fetch's name. */
    public final StudentDaoWrapper getDriverApi() {
        return studentDaoWrapper;
    }
}
