/*
 * Backs the home screen: it reads schools, students and the selected car from local stores, turns
 * them into LiveData, ObservableBoolean and one-shot event values for the UI, and logs analytics
 * when footers or pickup banners appear or vanish. Many fields come in pairs (dismissalEvent and
 * dismissalEventRef, for example) that the constructor points at one shared object, so posting
 * through either name reaches the same observers. Network and profile work runs in viewModelScope
 * through LoadProfileCoroutine, StudentStatusCronSync and StudentListRefresh. updatePickupState,
 * updateLocationFooter and updateQueuedStudents read a LiveData's current value before overwriting
 * it, so their analytics fire only on a change.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCron;
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCronStudent;
import com.valsavel.mobileapp.application.data.networking.responses.AlternateDismissal;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseStudentToCron;
import com.valsavel.mobileapp.domain.model.CarColorType;
import com.valsavel.mobileapp.domain.model.CarInformation;
import com.valsavel.mobileapp.domain.model.DayStatus;
import com.valsavel.mobileapp.domain.model.ModeCronType;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.domain.model.StudentStatusHistory;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsLogger;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.core.ActionEventBroadcaster;
import app.core.Notifier;
import app.dao.CarInformationQuery;
import app.dao.DayStatusRepository;
import app.dao.SchoolStudentRepository;
import app.dao.StudentDaoImpl;
import app.dao.StudentDaoWrapper;
import dates.DateUtils2;
import app.events.EventLiveData;
import app.events.UnitEventLiveData;
import core.Checks;
import kotlin.Pair;
import kotlin.Unit;
import app.network.NetworkClient;
import androidx.databinding.ObservableBoolean;
import app.repository.StudentRepository;
import app.school.flow.QueueModeSender;
import kotlin.text.StringsKt;
import app.ui.widgets.CarColorSelectionHost;
import app.ui.widgets.PickupListener;
import validation.ValidationUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements both listener interfaces itself, so the overridden click methods below route UI taps
 * into onScreenShown, navigateEvent and onReload.
 */
public final class HomeViewModel extends ViewModel implements PickupListener, CarColorSelectionHost {
    public final StudentRepository settingsStore;
    public final StudentDaoWrapper schoolRepository;
    public final NetworkClient navigator;
    /**
     * The constructor stores the same Notifier here and in preferences, so the two fields are
     * interchangeable.
     */
    public final Notifier config;
    public final Notifier preferences;
    public final SchoolStudentRepository schoolStore;
    public final DayStatusRepository dismissalStore;
    public final StudentDaoImpl studentStore;
    public final CarInformationQuery carInformationStore;
    public final ActionEventBroadcaster statusApi;
    public final QueueModeSender queueStore;
    public final ObservableBoolean isLoading;
    /**
     * These location flags start true, which makes updateLocationFooter hide the red footer until
     * a caller reports a missing permission or GPS.
     */
    public boolean isGpsEnabled;
    /**
     * Makes refreshData skip its very first call; after that it stays false.
     */
    public boolean isFirstLoad;
    public boolean isLocationPermitted;
    public boolean isApproximateLocation;
    /**
     * Holds a Boolean; it stays null until updateLocationFooter first runs, and a null counts as
     * not visible there.
     */
    public final MutableLiveData redFooterVisible;
    public final MutableLiveData isBusy;
    public final MutableLiveData queueSizeLive;
    public final MutableLiveData studentCountLive;
    /**
     * Holds a string resource id as an Integer, chosen by updateLocationFooter.
     */
    public final MutableLiveData locationMessageLive;
    public final MutableLiveData statusLive;
    /**
     * Holds the comma-joined names of unassigned schools; a non-empty value also changes how
     * updateBusState decides on the add button.
     */
    public final MutableLiveData footerTextLive;
    /**
     * Holds the students of unassigned schools whose status is one of the seven queue statuses
     * listed in updateQueuedStudents.
     */
    public final MutableLiveData queuedStudentsLive;
    public final ObservableBoolean showPickupButton;
    public final ObservableBoolean isBusEnabled;
    public final ObservableBoolean showAddButton;
    public final ObservableBoolean isSchoolSelectionEnabled;
    /**
     * Both self fields, like carInformationButtonListener and headerViewListener, refer to this
     * same instance.
     */
    public final HomeViewModel selfViewModel;
    public final HomeViewModel selfAlias;
    public final HomeViewModel carInformationButtonListener = this;
    public final HomeViewModel headerViewListener = this;
    public final ObservableBoolean isRefreshing;
    public final UnitEventLiveData navigateEvent;
    public final UnitEventLiveData dismissalEvent;
    public final UnitEventLiveData dismissalEventRef;
    public final UnitEventLiveData footerEvent;
    public final UnitEventLiveData footerEventRef;
    public final EventLiveData refreshEvent;
    public final EventLiveData refreshEventRef;
    public final MutableLiveData selectedSchoolLive;
    public final MutableLiveData selectedSchoolRef;
    public final MutableLiveData dismissalPauseLive;
    public final MutableLiveData dismissalPauseRef;
    public final MutableLiveData alternateDismissalLive;
    public final MutableLiveData alternateDismissalRef;
    public final MutableLiveData alternateMessageLive;
    public final MutableLiveData alternateMessageRef;
    public final UnitEventLiveData pickupNotifyEvent;
    public final UnitEventLiveData pickupNotifyRef;
    public final UnitEventLiveData busNotifyEvent;
    public final UnitEventLiveData busNotifyRef;
    public final UnitEventLiveData loadEvent;
    public final UnitEventLiveData loadEventRef;
    /**
     * Holds the last PickupOptionUi; updatePickupState compares its flags with the new ones to
     * decide which analytics to send.
     */
    public final MutableLiveData pauseStateLive;
    public final MutableLiveData pauseStateRef;
    /**
     * Holds the (school name, message) pairs returned by getAlternateDismissals.
     */
    public final MutableLiveData studentsListLive;
    public final MutableLiveData studentsListRef;
    public final MutableLiveData alternateStateLive;
    public final MutableLiveData alternateStateRef;
    public final UnitEventLiveData reloadEvent;
    public final UnitEventLiveData reloadEventRef;
    /**
     * Holds the CarColorType of the selected car, or null when no car is selected.
     */
    public final MutableLiveData carInfoLive;
    public final MutableLiveData carInfoRef;
    /**
     * Remembered so updateBusState can be called with null and keep the last flag; it is false
     * until the first non-null value.
     */
    public boolean lastPickupFlag;
    // The profile load's end under the name the load sets; the home tab rebuilds on it (HomeFragmentCallback kind 0).
    public final UnitEventLiveData profileLoadedEvent;
    // The red footer's tap (HomeFragmentBinding ids 1 and 2) posts locationAction here; nothing observes it yet.
    public Object locationAction;
    /**
     * Created once, unlike the other event holders, which are built inside the constructor.
     */
    public final MutableLiveData locationActionEvent = new MutableLiveData();

    public HomeViewModel(final StudentRepository settingsStore, final StudentDaoWrapper schoolRepository, final NetworkClient navigator, final Notifier config, final SchoolStudentRepository schoolStore, final DayStatusRepository dismissalStore, final StudentDaoImpl studentStore, final CarInformationQuery carInformationStore, final ActionEventBroadcaster statusApi, final QueueModeSender queueStore) {
        this.isLoading = new ObservableBoolean(false);
        this.isGpsEnabled = true;
        this.isFirstLoad = true;
        this.isLocationPermitted = true;
        this.isApproximateLocation = true;
        this.redFooterVisible = new MutableLiveData();
        this.isBusy = new MutableLiveData(Boolean.FALSE);
        this.queueSizeLive = new MutableLiveData();
        this.studentCountLive = new MutableLiveData();
        this.locationMessageLive = new MutableLiveData();
        this.statusLive = new MutableLiveData();
        this.footerTextLive = new MutableLiveData();
        this.queuedStudentsLive = new MutableLiveData();
        this.showPickupButton = new ObservableBoolean(true);
        this.isBusEnabled = new ObservableBoolean(true);
        this.showAddButton = new ObservableBoolean(true);
        this.isSchoolSelectionEnabled = new ObservableBoolean(false);
        this.selfViewModel = this;
        this.selfAlias = this;
        this.isRefreshing = new ObservableBoolean(false);
        this.navigateEvent = new UnitEventLiveData();
        final UnitEventLiveData dismissalEvent = new UnitEventLiveData();
        this.dismissalEvent = dismissalEvent;
        this.dismissalEventRef = dismissalEvent;
        final UnitEventLiveData footerEvent = new UnitEventLiveData();
        this.footerEvent = footerEvent;
        this.footerEventRef = footerEvent;
        final EventLiveData refreshEvent = new EventLiveData();
        this.refreshEvent = refreshEvent;
        this.refreshEventRef = refreshEvent;
        final MutableLiveData selectedSchoolLive = new MutableLiveData();
        this.selectedSchoolLive = selectedSchoolLive;
        this.selectedSchoolRef = selectedSchoolLive;
        final MutableLiveData dismissalPauseLive = new MutableLiveData();
        this.dismissalPauseLive = dismissalPauseLive;
        this.dismissalPauseRef = dismissalPauseLive;
        final MutableLiveData alternateDismissalLive = new MutableLiveData();
        this.alternateDismissalLive = alternateDismissalLive;
        this.alternateDismissalRef = alternateDismissalLive;
        final MutableLiveData alternateMessageLive = new MutableLiveData();
        this.alternateMessageLive = alternateMessageLive;
        this.alternateMessageRef = alternateMessageLive;
        final UnitEventLiveData pickupNotifyEvent = new UnitEventLiveData();
        this.pickupNotifyEvent = pickupNotifyEvent;
        this.pickupNotifyRef = pickupNotifyEvent;
        // The same object as pickupNotifyEvent and pickupNotifyRef, so a trigger through any of
        // the three names reaches observers of all three.
        this.profileLoadedEvent = pickupNotifyEvent;
        final UnitEventLiveData busNotifyEvent = new UnitEventLiveData();
        this.busNotifyEvent = busNotifyEvent;
        this.busNotifyRef = busNotifyEvent;
        final UnitEventLiveData loadEvent = new UnitEventLiveData();
        this.loadEvent = loadEvent;
        this.loadEventRef = loadEvent;
        final MutableLiveData pauseStateLive = new MutableLiveData();
        this.pauseStateLive = pauseStateLive;
        this.pauseStateRef = pauseStateLive;
        final MutableLiveData studentsListLive = new MutableLiveData();
        this.studentsListLive = studentsListLive;
        this.studentsListRef = studentsListLive;
        final MutableLiveData alternateStateLive = new MutableLiveData();
        this.alternateStateLive = alternateStateLive;
        this.alternateStateRef = alternateStateLive;
        final UnitEventLiveData reloadEvent = new UnitEventLiveData();
        this.reloadEvent = reloadEvent;
        this.reloadEventRef = reloadEvent;
        final MutableLiveData carInfoLive = new MutableLiveData();
        this.carInfoLive = carInfoLive;
        this.carInfoRef = carInfoLive;
        this.settingsStore = settingsStore;
        this.schoolRepository = schoolRepository;
        this.navigator = navigator;
        this.config = config;
        this.preferences = config;
        this.schoolStore = schoolStore;
        this.dismissalStore = dismissalStore;
        this.studentStore = studentStore;
        this.carInformationStore = carInformationStore;
        this.statusApi = statusApi;
        this.queueStore = queueStore;
        // Must run after the stores are assigned, since it reads schoolStore. footerTextLive is
        // still null at this point, so this first call sends no blue footer analytics.
        this.updateQueuedStudents();
        final CarInformation selectedCarInformation = carInformationStore.getSelectedCarInformation();
        // Seeds the car colour at construction, so observers get a value without waiting for a
        // selection.
        carInfoLive.setValue((selectedCarInformation != null) ? selectedCarInformation.getCarColorType() : null);
    }

    // Counts students enabled for today, leaving out non-default queue modes that already have a status.
    public static final int countStudentsForToday(final HomeViewModel viewModel, final ArrayList schools) {
        // Each school's matching students are appended to one list, so a student listed under two
        // schools is counted twice.
        final ArrayList<Student> result = new ArrayList<Student>();
        for (final School school : (ArrayList<School>) schools) {
            final List<Student> students = school.getStudents();
            List<Student> selected = null;
            if (students != null) {
                final ArrayList<Student> filtered = new ArrayList<Student>();
                for (final Student student : students) {
                    final List<DayStatus> dayStatuses = student.getDayStatuses();
                    boolean enabledToday;
                    if (dayStatuses != null) {
                        DayStatus todayStatus = null;
                        for (final DayStatus dayStatus : dayStatuses) {
                            // Takes the first DayStatus whose date equals DateUtils2.today(). A
                            // null list, no match, or an isEnabled that is not TRUE (null
                            // included) all count as not enabled.
                            if (Checks.areEqual(dayStatus.getDate(), DateUtils2.today())) {
                                todayStatus = dayStatus;
                                break;
                            }
                        }
                        if (todayStatus != null) {
                            enabledToday = Checks.areEqual(todayStatus.isEnabled(), Boolean.TRUE);
                        }
                        else {
                            enabledToday = false;
                        }
                    }
                    else {
                        enabledToday = false;
                    }
                    // A student outside the DEFAULT queue mode with a non-empty status is skipped
                    // even when enabled; DEFAULT students count whatever their status. Example:
                    // three enabled students, one DEFAULT with a status, one non-default with an
                    // empty status, one non-default with a status: the count is 2.
                    if (student.getQueueMode() != QueueModeType.DEFAULT) {
                        final String studentStatus = student.getStudentStatus();
                        if (studentStatus != null && studentStatus.length() != 0) {
                            continue;
                        }
                    }
                    if (enabledToday) {
                        filtered.add(student);
                    }
                }
                selected = CollectionsKt.toList(filtered);
            }
            // A school with a null student list adds nothing to the count.
            if (selected == null) {
                selected = (List) EmptyList.INSTANCE;
            }
            CollectionsKt.addAll(result, selected);
        }
        return result.size();
    }

    // Reports each student whose status changed in the latest status response.
    public static final void logHomeStatusChanges(final HomeViewModel viewModel, final List responses, final List students) {
        // With no responses, each student holding a non-blank stored status is logged with an
        // empty new_status and history_status. A null students list logs nothing in either branch.
        if (responses.isEmpty()) {
            if (students != null) {
                final ArrayList<Student> studentsWithStatus = new ArrayList<Student>();
                for (final Student student : (List<Student>) students) {
                    final String studentStatus = student.getStudentStatus();
                    if (studentStatus != null && !StringsKt.isBlank(studentStatus)) {
                        studentsWithStatus.add(student);
                    }
                }
                for (final Student student : studentsWithStatus) {
                    AnalyticsLogger.logEvent("home_status_changed", new Pair[] { new Pair("student_id", student.getId()), new Pair("new_status", ""), new Pair("history_status", "") });
                }
            }
        }
        else {
            final ArrayList<String> loggedStudentIds = new ArrayList<String>();
            for (final ApiResponseStudentToCron response : (List<ApiResponseStudentToCron>) responses) {
                if (students != null) {
                    Student changedStudent = null;
                    for (final Student student : (List<Student>) students) {
                        // A response matches a student only on the same id, a different status and
                        // the same queue mode.
                        if (!Checks.areEqual(student.getId(), response.getStudentId()) || Checks.areEqual(response.getStudentStatus(), student.getStudentStatus()) || response.getQueueMode() != student.getQueueMode()) {
                            continue;
                        }
                        final String responseStatus = response.getStudentStatus();
                        // The status must be non-blank, and loggedStudentIds keeps each student to
                        // one event per call even when several responses match the same student.
                        if (responseStatus != null && !StringsKt.isBlank(responseStatus) && !loggedStudentIds.contains(student.getId())) {
                            changedStudent = student;
                            break;
                        }
                    }
                    if (changedStudent != null) {
                        final String studentId = changedStudent.getId();
                        String newStatus = response.getStudentStatus();
                        if (newStatus == null) {
                            newStatus = "";
                        }
                        final List statusHistory = response.getStudentStatusHistory();
                        ArrayList historyStatuses;
                        if (statusHistory != null) {
                            // The history is logged as its list of statuses, for example "[S1,
                            // S2]"; a null history is logged as "null" through String.valueOf.
                            historyStatuses = new ArrayList(CollectionsKt.collectionSizeOrDefault(statusHistory, 10));
                            for (final StudentStatusHistory history : (Iterable<StudentStatusHistory>) statusHistory) {
                                historyStatuses.add(history.getStatus());
                            }
                        }
                        else {
                            historyStatuses = null;
                        }
                        AnalyticsLogger.logEvent("home_status_changed", new Pair[] { new Pair("student_id", studentId), new Pair("new_status", newStatus), new Pair("history_status", String.valueOf(historyStatuses)) });
                        loggedStudentIds.add(changedStudent.getId());
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the pickup options from the stores. hasDismissalPause is true when any school with
     * students has isHaltStart set, hasAlternateDismissal when getPickupSchools is non-empty, and
     * alternateDismissalHasMessages when at least one alternate dismissal carries a non-empty
     * message. The store is read again by getPickupSchools and, on a pause change, for the
     * analytics.
     */
    public static final void updatePickupState(final HomeViewModel viewModel, final int pickupSize) {
        final SchoolStudentRepository schoolStore = viewModel.schoolStore;
        final ArrayList<School> loadSchoolsWithStudents = schoolStore.loadSchoolsWithStudents();
        boolean hasDismissalPause = false;
        for (final School school : loadSchoolsWithStudents) {
            if (school.isHaltStart()) {
                hasDismissalPause = true;
                break;
            }
        }
        final boolean hasAlternateDismissal = !viewModel.getPickupSchools().isEmpty();
        final boolean alternateDismissalHasMessages = !viewModel.getAlternateDismissals().isEmpty();
        final PickupOptionUi pickupOptionUi = new PickupOptionUi(pickupSize, hasDismissalPause, hasAlternateDismissal, alternateDismissalHasMessages);
        final MutableLiveData pauseStateLive = viewModel.pauseStateLive;
        final PickupOptionUi previous = (PickupOptionUi) pauseStateLive.getValue();
        // Analytics are only sent on changes after the first state was published.
        if (pauseStateLive.getValue() != null) {
            final Boolean previousPause = (previous != null) ? Boolean.valueOf(previous.hasDismissalPause) : null;
            final Boolean currentPause = hasDismissalPause;
            // Compares the pause flag with the previous state and logs the ids of the paused
            // schools, read again from the store, when the pause appears.
            if (!Checks.areEqual(previousPause, currentPause)) {
                if (Checks.areEqual(currentPause, Boolean.TRUE)) {
                    final ArrayList<School> schools = schoolStore.loadSchoolsWithStudents();
                    final ArrayList<School> pausedSchools = new ArrayList<School>();
                    for (final School school : schools) {
                        if (school.isHaltStart()) {
                            pausedSchools.add(school);
                        }
                    }
                    final ArrayList<String> schoolIds = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(pausedSchools, 10));
                    for (final School school : pausedSchools) {
                        schoolIds.add(school.getId());
                    }
                    AnalyticsLogger.logEvent("dismissal_pause_visible", new Pair[] { new Pair("schools_id", String.valueOf(schoolIds)) });
                }
                else {
                    AnalyticsLogger.logEvent("dismissal_pause_gone", new Pair[0]);
                }
            }
            final Boolean previousAlternate = (previous != null) ? Boolean.valueOf(previous.hasAlternateDismissal) : null;
            final Boolean currentAlternate = pickupOptionUi.hasAlternateDismissal;
            if (!Checks.areEqual(previousAlternate, currentAlternate)) {
                if (Checks.areEqual(currentAlternate, Boolean.TRUE)) {
                    // Adds one entry per alternate dismissal, so the three lists line up by index
                    // and a school id repeats once per dismissal. A school with two dismissals
                    // gives schools_id "[S, S]"; a null dismissal, id or message is logged as "".
                    final ArrayList<String> schoolIds = new ArrayList<String>();
                    final ArrayList<String> dismissalIds = new ArrayList<String>();
                    final ArrayList<String> dismissalMessages = new ArrayList<String>();
                    final ArrayList<School> pickupSchools = viewModel.getPickupSchools();
                    final ArrayList<Boolean> addResults = new ArrayList<Boolean>();
                    for (final School school : pickupSchools) {
                        List<AlternateDismissal> alternateDismissals = school.getAlternateDismissal();
                        if (alternateDismissals == null) {
                            alternateDismissals = (List) EmptyList.INSTANCE;
                        }
                        final ArrayList<Boolean> schoolAddResults = new ArrayList<Boolean>();
                        for (final AlternateDismissal alternateDismissal : alternateDismissals) {
                            schoolIds.add(school.getId());
                            String id;
                            if (alternateDismissal != null) {
                                id = alternateDismissal.getId();
                            }
                            else {
                                id = null;
                            }
                            if (id == null) {
                                id = "";
                            }
                            dismissalIds.add(id);
                            String message;
                            if (alternateDismissal != null) {
                                message = alternateDismissal.getNotificationMessage();
                            }
                            else {
                                message = null;
                            }
                            if (message == null) {
                                message = "";
                            }
                            schoolAddResults.add(dismissalMessages.add(message));
                        }
                        CollectionsKt.addAll(addResults, schoolAddResults);
                    }
                    AnalyticsLogger.logEvent("alternate_dismissal_view_visible", new Pair[] { new Pair("alternates_dismissal_id", dismissalIds.toString()), new Pair("alternates_dismissal_message", dismissalMessages.toString()), new Pair("schools_id", schoolIds.toString()) });
                }
                else {
                    AnalyticsLogger.logEvent("alternate_dismissal_view_gone", new Pair[0]);
                }
            }
        }
        // Set only after the comparisons above, so the previous value they read is still the old
        // state.
        pauseStateLive.setValue(pickupOptionUi);
        viewModel.studentsListLive.setValue(viewModel.getAlternateDismissals());
        // hasAlternateDismissal is false only when there are no pickup schools, in which case
        // there can be no messages either, so in effect this ends the refresh whenever no message
        // is shown. When messages exist, isRefreshing keeps the value onScreenShown gave it.
        if (!hasAlternateDismissal || !alternateDismissalHasMessages) {
            viewModel.isRefreshing.set(false);
            viewModel.refreshEvent.postEvent(Boolean.FALSE);
        }
    }

    @Override
    public final void onDescriptionClick() {
        onScreenShown();
    }

    public final void onScreenShown() {
        // Posts TRUE at most once while isRefreshing is set, and only when there is an alternate
        // dismissal message. Later calls do nothing until updatePickupState clears the flag.
        if (!this.getAlternateDismissals().isEmpty() && !this.isRefreshing.get()) {
            this.isRefreshing.set(true);
            this.refreshEvent.postEvent(Boolean.TRUE);
        }
    }

    /** The car information button was tapped: the home tab opens the car colour popup. */
    @Override
    public final void onColorSelected(final CarColorType carColor) {
        this.navigateEvent.trigger();
    }

    @Override
    public final void onNotificationsClick() {
        onReload();
    }

    public final void onReload() {
        this.reloadEvent.trigger();
    }

    public final void updateBusState(final Boolean pickupFlag) {
        // A null argument keeps the previous flag, so callers can refresh the add button without
        // knowing the bus state.
        this.lastPickupFlag = ((pickupFlag != null) ? pickupFlag : this.lastPickupFlag);
        this.isBusEnabled.set(this.lastPickupFlag);
        final ArrayList<Student> availableStudents = new ArrayList<Student>();
        for (final Student student : (ArrayList<Student>) this.studentStore.getStudentsForCurrentDay()) {
            final String studentStatus = student.getStudentStatus();
            // A student for the current day is available when its status is null, empty or
            // "IS_IN_A_BUS".
            if ((studentStatus == null || studentStatus.length() == 0) || Checks.areEqual(student.getStudentStatus(), "IS_IN_A_BUS")) {
                availableStudents.add(student);
            }
        }
        final Integer availableCount = availableStudents.size();
        final CharSequence footerText = (CharSequence) this.footerTextLive.getValue();
        boolean showAddButton;
        // With footer text, the add button shows whenever any student is listed for today; without
        // it, only when at least one student is available. Example: three students all holding
        // "QUEUED": the button is hidden with no footer text and shown with it.
        if (footerText != null && footerText.length() != 0) {
            showAddButton = !this.studentStore.getStudentsForCurrentDay().isEmpty();
        }
        else {
            showAddButton = (availableCount == null || availableCount != 0);
        }
        this.showAddButton.set(showAddButton);
    }

    public final void refreshData() {
        // The first call only clears the flag and returns, so nothing is loaded or triggered then.
        if (this.isFirstLoad) {
            this.isFirstLoad = false;
            return;
        }
        this.loadEvent.trigger();
        // The profile load runs in viewModelScope and is cancelled when the ViewModel is cleared;
        // fetchStudentStatus starts right after the launch without waiting for the load to finish.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProfileCoroutine(this));
        this.fetchStudentStatus();
    }

    /**
     * Collects a (school name, message) pair for every alternate dismissal of the pickup schools
     * whose message is non-empty. Example: a school with the messages "Gate B" and null gives one
     * pair (name, "Gate B"). The message is read again from the dismissal for the pair.
     */
    public final ArrayList<Pair> getAlternateDismissals() {
        final ArrayList<Pair> dismissalMessages = new ArrayList<Pair>();
        final ArrayList<School> pickupSchools = this.getPickupSchools();
        final ArrayList<Unit> results = new ArrayList<Unit>();
        for (final School school : pickupSchools) {
            List<AlternateDismissal> alternateDismissals = school.getAlternateDismissal();
            if (alternateDismissals == null) {
                alternateDismissals = (List) EmptyList.INSTANCE;
            }
            final ArrayList<Unit> schoolResults = new ArrayList<Unit>();
            for (final AlternateDismissal alternateDismissal : alternateDismissals) {
                String notificationMessage;
                if (alternateDismissal != null) {
                    notificationMessage = alternateDismissal.getNotificationMessage();
                }
                else {
                    notificationMessage = null;
                }
                if (notificationMessage == null) {
                    notificationMessage = "";
                }
                if (notificationMessage.length() > 0) {
                    dismissalMessages.add(new Pair(school.getName(), (alternateDismissal != null) ? alternateDismissal.getNotificationMessage() : null));
                }
                schoolResults.add(Unit.INSTANCE);
            }
            CollectionsKt.addAll(results, schoolResults);
        }
        return dismissalMessages;
    }

    /**
     * Keeps the schools whose hasAssignedStudents is true and reads the store again on every call,
     * so each caller sees the current data.
     */
    public final ArrayList<School> getPickupSchools() {
        final ArrayList<School> loadSchoolsWithStudents = this.schoolStore.loadSchoolsWithStudents();
        final ArrayList<School> pickupSchools = new ArrayList<School>();
        for (final School school : loadSchoolsWithStudents) {
            if (school.hasAssignedStudents()) {
                pickupSchools.add(school);
            }
        }
        return pickupSchools;
    }

    public final void fetchStudentStatus() {
        final ArrayList<Student> allStudents = this.studentStore.getAllStudents();
        final ArrayList<DataToGetStudentStatusCronStudent> cronStudents = new ArrayList<DataToGetStudentStatusCronStudent>();
        // Each student gets two request entries, one PICKUP and one BUS, so n students make 2n
        // entries.
        final ArrayList<String> studentIds = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(allStudents, 10));
        for (final Student student : allStudents) {
            studentIds.add(student.getId());
        }
        for (final String studentId : studentIds) {
            cronStudents.add(new DataToGetStudentStatusCronStudent(studentId, ModeCronType.PICKUP));
            cronStudents.add(new DataToGetStudentStatusCronStudent(studentId, ModeCronType.BUS));
        }
        // With no students, no coroutine is launched and no request is built.
        if (cronStudents.isEmpty()) {
            return;
        }
        final DataToGetStudentStatusCron cron = new DataToGetStudentStatusCron(cronStudents);
        // Passes the students read here along with the request, so the coroutine works from this
        // same snapshot.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StudentStatusCronSync(this, cron, allStudents));
    }

    public final void updateLocationFooter() {
        final boolean isGpsEnabled = this.isGpsEnabled;
        // The red footer shows when the location permission is missing or GPS is off.
        final boolean showRedFooter = !(this.isLocationPermitted && isGpsEnabled);
        int message;
        // GPS off takes priority over the approximate location flag, which takes priority over a
        // missing permission. A message is chosen even when the footer stays hidden: with every
        // flag true it is the approximate location text.
        if (!isGpsEnabled) {
            message = R.string.home_fragment_location_disabled_gps;
        }
        else if (this.isApproximateLocation) {
            message = R.string.home_fragment_approximated_location_permission_enabled;
        }
        else {
            message = R.string.home_fragment_location_permission_disabled;
        }
        boolean messageChanged;
        // A changed message counts only after one has been stored. Example: on the first call with
        // GPS off, messageChanged is false, but the footer goes from not visible to shown, so
        // red_footer_visible is logged with gps_disabled.
        if (this.locationMessageLive.getValue() != null) {
            final Integer currentMessage = (Integer) this.locationMessageLive.getValue();
            messageChanged = currentMessage == null || message != currentMessage;
        }
        else {
            messageChanged = false;
        }
        final boolean wasVisible = Checks.areEqual(this.redFooterVisible.getValue(), Boolean.TRUE);
        if (messageChanged || (wasVisible && !showRedFooter) || (!wasVisible && showRedFooter)) {
            if (showRedFooter) {
                final String reason = !isGpsEnabled ? "gps_disabled" : (this.isApproximateLocation ? "approximated_location" : "not_have_location_permission");
                AnalyticsLogger.logEvent("red_footer_visible", new Pair[] { new Pair("error_red_footer", reason) });
            }
            else {
                AnalyticsLogger.logEvent("red_footer_gone", new Pair[0]);
            }
        }
        // Written after the comparison above, so the next call compares against this state.
        this.redFooterVisible.setValue(showRedFooter);
        this.locationMessageLive.setValue(message);
    }

    public final void updateQueuedStudents() {
        // Only the unassigned schools feed the queued list and the blue footer.
        final Iterable<School> schools = ValidationUtils.normalize(this.schoolStore.getUnassignedSchools());
        final ArrayList<Student> queuedStudents = new ArrayList<Student>();
        if (schools != null) {
            final ArrayList<List<Student>> studentLists = new ArrayList<List<Student>>(CollectionsKt.collectionSizeOrDefault(schools, 10));
            for (final School school : schools) {
                studentLists.add(school.getStudents());
            }
            for (final List<Student> students : studentLists) {
                if (students != null) {
                    final List<Student> matchingStudents = new ArrayList<Student>();
                    for (final Student student : students) {
                        // A student counts as queued when its status is any of these seven values;
                        // any other status, null included, is left out.
                        if (Checks.areEqual(student.getStudentStatus(), "QUEUED") || Checks.areEqual(student.getStudentStatus(), "HOLDING") || Checks.areEqual(student.getStudentStatus(), "RELEASED") || Checks.areEqual(student.getStudentStatus(), "GONE") || Checks.areEqual(student.getStudentStatus(), "LOADED") || Checks.areEqual(student.getStudentStatus(), "STUDENT_QUEUED") || Checks.areEqual(student.getStudentStatus(), "STUDENT_RELEASED")) {
                            matchingStudents.add(student);
                        }
                    }
                    queuedStudents.addAll(matchingStudents);
                }
            }
        }
        this.queuedStudentsLive.setValue(queuedStudents);
        String schoolNames;
        if (schools != null) {
            // Joins the schools with ", ", without a prefix, suffix or limit, mapping each through
            // SchoolNameFunction. Two schools give "A, B"; an empty iterable gives "".
            schoolNames = CollectionsKt.joinToString(schools, ", ", "", "", -1, "...", SchoolNameFunction.INSTANCE);
        }
        else {
            schoolNames = null;
        }
        // Skipped while the footer has never held text, so the constructor's first call sends no
        // analytics; showBlueFooter must run before the setValue below, since it compares against
        // the old text.
        if (this.footerTextLive.getValue() != null) {
            List schoolIds = null;
            if (schools != null) {
                final ArrayList<String> ids = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(schools, 10));
                schoolIds = ids;
                for (final School school : schools) {
                    ids.add(school.getId());
                }
            }
            this.showBlueFooter(schoolNames, (schoolIds == null) ? (List) EmptyList.INSTANCE : schoolIds);
        }
        this.footerTextLive.setValue(schoolNames);
        // Fires on every call, even when the text did not change.
        this.footerEvent.trigger();
    }

    /**
     * Logs only when the new text differs from the stored one: a null or empty text logs that the
     * footer is gone, any other text logs the school ids. Call it before footerTextLive is
     * overwritten.
     */
    public final void showBlueFooter(final String schoolNames, final List<String> schoolIds) {
        if (!Checks.areEqual(this.footerTextLive.getValue(), schoolNames)) {
            if (schoolNames == null || schoolNames.length() == 0) {
                AnalyticsLogger.logEvent("blue_footer_gone", new Pair[0]);
            }
            else {
                AnalyticsLogger.logEvent("blue_footer_visible", new Pair[] { new Pair("schools_id", schoolIds.toString()) });
            }
        }
    }

    public final void loadInitialData() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StudentListRefresh(this));
    }

    public final void setLoading(final Boolean loading) {
        // Writes isBusy, not the isLoading ObservableBoolean.
        this.isBusy.setValue(loading);
    }

    /** The schools' geofences changed at the backend (a push; EventReceiver kind 7): the profile is loaded again. */
    public final void onGeofenceChanged() {
        this.refreshData();
    }

    /** The stored students were cleared (EventReceiver kind 7: a new day, or offline): they are loaded again from the profile. */
    public final void onStudentStatusCleared() {
        this.refreshData();
    }
}
