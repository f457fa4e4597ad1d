/*
 * Holds the pickup screen's live state and derives it from the authorized students and from server
 * status rows. syncStudentStatus puts every authorized student's id into one pickup-mode request,
 * then launches coroutines on the view model's scope and passes them this instance. Many public
 * fields are aliases of a few live data objects, so a value set under one name is seen under every
 * other. updateButtonStates reads the early-release and queue-mode lists to decide whether
 * submitting is allowed and whether any student qualifies for the extra options. The notifications
 * click triggers the sync event.
 */
package app.pickup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsLogger;
import app.dao.StudentDaoImpl;
import app.events.EventLiveData;
import app.events.UnitEventLiveData;
import app.ui.widgets.PickupListener;

import core.Checks;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import dates.DateUtils2;
import app.network.NetworkClient;
import androidx.databinding.ObservableBoolean;
import app.repository.StudentRepository;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Ref;
import kotlin.Pair;

import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCron;
import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCronStudent;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponsePermission;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseStudentToCron;
import com.valsavel.mobileapp.domain.model.ModeCronType;
import com.valsavel.mobileapp.domain.model.NewEarlyRelease;
import com.valsavel.mobileapp.domain.model.QueueModeStudents;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.ScheduleQueueMode;
import com.valsavel.mobileapp.domain.model.ScheduleQueueModeStudent;
import com.valsavel.mobileapp.domain.model.ScheduledDismissals;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.domain.model.StudentEarlyRelease;
import com.valsavel.mobileapp.domain.model.StudentStatusHistory;
import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class StudentPickupViewModel extends ViewModel implements PickupListener {
    public final NetworkClient repository;
    public final StudentDaoImpl students;
    public final StudentRepository queueRepository;
    /**
     * Refers to this same instance.
     */
    public final StudentPickupViewModel self;
    /**
     * Starts true. After that, updateButtonStates sets it true only while there are no early
     * releases and no queue-mode entries.
     */
    public final MutableLiveData<Boolean> canSubmit;
    /**
     * Starts true until updateButtonStates has checked the authorized students.
     */
    public final ObservableBoolean hasEligibleStudents;
    /**
     * _clearAll, clearAll and clearAllEvent are one event object, so observing any of the names
     * sees every trigger.
     */
    public final UnitEventLiveData _clearAll;
    public final UnitEventLiveData clearAll;
    public final UnitEventLiveData clearAllEvent;
    public final MutableLiveData<List<NewEarlyRelease>> _earlyReleases;
    public final MutableLiveData<List<NewEarlyRelease>> earlyReleases;
    /**
     * Raw list mixing ScheduleQueueMode and QueueModeStudents items, in the order that
     * buildQueueModes produces; queueModes, queueModeItems and queueModesState share this object.
     */
    public final MutableLiveData<List> _queueModes;
    public final MutableLiveData<List> queueModes;
    public final MutableLiveData<List> queueModeItems;
    /**
     * refresh and mutableRefresh are the same event object as this field.
     */
    public final EventLiveData _refresh;
    public final EventLiveData refresh;
    /**
     * pendingUpdates refers to this same live data.
     */
    public final MutableLiveData<List<Student>> _pendingUpdates;
    public final MutableLiveData<List<Student>> pendingUpdates;
    // The pending-update count the header shows (the same object as _pendingUpdates).
    public final MutableLiveData<Integer> pendingUpdatesState;
    public final UnitEventLiveData _sync;
    public final UnitEventLiveData sync;
    // The same live data under the names the change-pickup screen uses.
    public final MutableLiveData<List<NewEarlyRelease>> earlyReleasesState;
    public final MutableLiveData<List> queueModesState;
    public final EventLiveData mutableRefresh;

    /**
     * Each backing live data is created before the aliases that copy its reference, so every alias
     * shares the object instead of holding null.
     */
    public StudentPickupViewModel(NetworkClient repository, StudentDaoImpl students,
                                  StudentRepository queueRepository) {
        this.repository = repository;
        this.students = students;
        this.queueRepository = queueRepository;
        this.self = this;
        this.canSubmit = new MutableLiveData<>(true);
        this.hasEligibleStudents = new ObservableBoolean(true);
        this._clearAll = new UnitEventLiveData();
        this.clearAll = this._clearAll;
        this.clearAllEvent = this._clearAll;
        this._earlyReleases = new MutableLiveData<>();
        this.earlyReleases = this._earlyReleases;
        this._queueModes = new MutableLiveData<>();
        this.queueModes = this._queueModes;
        this.queueModeItems = this._queueModes;
        this._refresh = new EventLiveData();
        this.refresh = this._refresh;
        this._pendingUpdates = new MutableLiveData<>();
        this.pendingUpdates = this._pendingUpdates;
        this.pendingUpdatesState = (MutableLiveData) this._pendingUpdates;
        this._sync = new UnitEventLiveData();
        this.sync = _sync;
        this.earlyReleasesState = this._earlyReleases;
        this.queueModesState = this._queueModes;
        this.mutableRefresh = this._refresh;
    }

    // Instance forms of the static helpers below, as the cron coroutines call them.
    public final void updateButtonStates() {
        updateButtonStates(this);
    }

    public final ArrayList buildQueueModeItems(List students, List scheduleQueueModeStudentList) {
        return buildQueueModes(this, students, scheduleQueueModeStudentList);
    }

    public final List<NewEarlyRelease> buildEarlyReleases(List apiResponseStudentToCron) {
        return buildEarlyReleases(this, apiResponseStudentToCron);
    }

    public final void logPickupModeChange(ApiResponseStudentToCron queueModeStatus, Student student) {
        logPickupModeChange(this, queueModeStatus, student);
    }

    // ---- Button state computation ----

    public static final void updateButtonStates(StudentPickupViewModel self) {
        MutableLiveData<Boolean> canSubmit = self.canSubmit;
        Collection earlyReleases = (Collection) self._earlyReleases.getValue();
        boolean allExemptedStudentsReleased;
        if (earlyReleases == null || earlyReleases.isEmpty()) {
            Collection queueModes = (Collection) self._queueModes.getValue();
            allExemptedStudentsReleased = queueModes == null || queueModes.isEmpty();
        } else {
            allExemptedStudentsReleased = false;
        }
        canSubmit.setValue(allExemptedStudentsReleased);

        // A student qualifies when driverChild is TRUE, alternateId is null, and the permissions
        // grant early release or scheduled dismissal modes. A null permissions object fails both
        // checks, so the student is skipped.
        Iterable<Student> authorizedStudents = self.students.getAuthorizedStudents();
        Collection<Student> filterList = new ArrayList<>();
        for (Student student : authorizedStudents) {
            if (Checks.areEqual(student.getDriverChild(), Boolean.TRUE)) {
                if (student.getAlternateId() == null) {
                    ApiResponsePermission permissions = student.getPermissions();
                    if (!(permissions != null && Checks.areEqual(permissions.getCanDoEarlyRelease(), Boolean.TRUE))) {
                        ApiResponsePermission permissions2 = student.getPermissions();
                        if (!(permissions2 != null && Checks.areEqual(permissions2.getScheduleDismissalModes(), Boolean.TRUE))) {
                            continue;
                        }
                    }
                    filterList.add(student);
                }
            }
        }
        // One qualifying student is enough to set the flag true; with no authorized students it
        // becomes false.
        boolean hasAlternative = !filterList.isEmpty();
        self.hasEligibleStudents.set(hasAlternative);
    }

    /**
     * Builds the mixed list for the queue-mode section in two blocks. The first block has one
     * ScheduleQueueMode per type found in the scheduled entries, ordered ABSENT, WALK, AFTERCARE.
     * The second block has one QueueModeStudents per type whose own mode applies today, ordered
     * ABSENT, AFTERCARE, WALK. Empty groups are left out, so empty inputs give an empty list.
     */
    public static final ArrayList buildQueueModes(StudentPickupViewModel self,
                                                  List students,
                                                  List scheduleQueueModeStudentList) {
        ArrayList newQueueModeList = new ArrayList();
        // Each scheduled list is scanned once per type, and entries whose type is not one of these
        // three land in no group.
        Iterable scheduleStudents = (Iterable) scheduleQueueModeStudentList;

        // Absent
        Collection destination = new ArrayList();
        for (Object element : scheduleStudents) {
            if (((ScheduleQueueModeStudent) element).getQueueModeType() == QueueModeType.ABSENT) {
                destination.add(element);
            }
        }
        List absentList = (List) destination;

        // Walk
        destination = new ArrayList();
        for (Object element : scheduleStudents) {
            if (((ScheduleQueueModeStudent) element).getQueueModeType() == QueueModeType.WALK) {
                destination.add(element);
            }
        }
        List walkList = (List) destination;

        // Aftercare
        destination = new ArrayList();
        for (Object element : scheduleStudents) {
            if (((ScheduleQueueModeStudent) element).getQueueModeType() == QueueModeType.AFTERCARE) {
                destination.add(element);
            }
        }
        List aftercareList = (List) destination;

        // For example, entries typed WALK, ABSENT, WALK give [ABSENT(1 entry), WALK(2 entries)],
        // with each group keeping input order.
        ArrayList newScheduleQueueModeList = new ArrayList();
        if (!absentList.isEmpty()) {
            newScheduleQueueModeList.add(new ScheduleQueueMode(QueueModeType.ABSENT, absentList));
        }
        if (!walkList.isEmpty()) {
            newScheduleQueueModeList.add(new ScheduleQueueMode(QueueModeType.WALK, walkList));
        }
        if (!aftercareList.isEmpty()) {
            newScheduleQueueModeList.add(new ScheduleQueueMode(QueueModeType.AFTERCARE, aftercareList));
        }
        newQueueModeList.addAll(newScheduleQueueModeList);

        // Students whose own mode applies today (no scheduled dismissal for it)
        Iterable studentList = (Iterable) students;
        // hasDismissalFor requires the student's local mode to equal the tested mode, so each
        // student lands in at most one of these three lists.
        List fullAbsentList = new ArrayList();
        for (Object element : studentList) {
            if (hasDismissalFor((Student) element, QueueModeType.ABSENT)) {
                fullAbsentList.add(element);
            }
        }
        List fullAftercareList = new ArrayList();
        for (Object element : studentList) {
            if (hasDismissalFor((Student) element, QueueModeType.AFTERCARE)) {
                fullAftercareList.add(element);
            }
        }
        List fullWalkList = new ArrayList();
        for (Object element : studentList) {
            if (hasDismissalFor((Student) element, QueueModeType.WALK)) {
                fullWalkList.add(element);
            }
        }

        if (!fullAbsentList.isEmpty()) {
            newQueueModeList.add(new QueueModeStudents(QueueModeType.ABSENT, fullAbsentList));
        }
        if (!fullAftercareList.isEmpty()) {
            newQueueModeList.add(new QueueModeStudents(QueueModeType.AFTERCARE, fullAftercareList));
        }
        if (!fullWalkList.isEmpty()) {
            newQueueModeList.add(new QueueModeStudents(QueueModeType.WALK, fullWalkList));
        }

        return newQueueModeList;
    }

    /**
     * Turns the status rows into one NewEarlyRelease per distinct id, ordered by each id's first
     * appearance. Each release is then filled with the students of every row that has that id. For
     * example, rows (A, s1), (A, s2), (B, s3) give release A with s1 and s2, and release B with
     * s3. A null input gives an empty list.
     */
    public static final List buildEarlyReleases(StudentPickupViewModel self,
                                                List apiResponseStudentToCron) {
        List earlyReleases;
        if (apiResponseStudentToCron != null) {
            // One early release per distinct id
            HashSet seenIds = new HashSet<>();
            ArrayList distinctCrons = new ArrayList<>();
            for (Object element : apiResponseStudentToCron) {
                // HashSet.add returns false for an id already seen, so only the first row of each
                // id is kept here; null ids are also counted as one id.
                if (seenIds.add(((ApiResponseStudentToCron) element).getId())) {
                    distinctCrons.add(element);
                }
            }
            ArrayList newEarlyReleases = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinctCrons, 10));
            earlyReleases = newEarlyReleases;
            for (ApiResponseStudentToCron cron : (ArrayList<ApiResponseStudentToCron>) distinctCrons) {
                // Reads the current value again for each row. It compares only when a release with
                // the same id and a student with the same student id already exist.
                List currentReleases = (List) self._earlyReleases.getValue();
                if (currentReleases != null) {
                    NewEarlyRelease existingRelease = null;
                    for (Object r : currentReleases) {
                        if (Checks.areEqual(((NewEarlyRelease) r).getId(), cron.getId())) {
                            existingRelease = (NewEarlyRelease) r;
                            break;
                        }
                    }
                    if (existingRelease != null) {
                        List students = existingRelease.getStudents();
                        if (students != null) {
                            StudentEarlyRelease existingStudent = null;
                            for (Object s : students) {
                                if (Checks.areEqual(
                                        ((StudentEarlyRelease) s).getStudentId(),
                                        cron.getStudentId())) {
                                    existingStudent = (StudentEarlyRelease) s;
                                    break;
                                }
                            }
                            // An event is logged only for a student already present whose status
                            // differs from the row's. New releases or students log nothing.
                            if (existingStudent != null
                                    && !Checks.areEqual(existingStudent.getStatus(),
                                    cron.getStatus())) {
                                Pair[] params = new Pair[3];
                                String releaseId = existingRelease.getId();
                                // A null release id and a null status are sent as empty strings,
                                // so every parameter is non-null.
                                if (releaseId == null) {
                                    releaseId = "";
                                }
                                params[0] = new Pair("early_release_id", releaseId);
                                String newStatus = cron.getStatus();
                                params[1] = new Pair("new_status", newStatus != null ? newStatus : "");
                                List events = cron.getEvents();
                                ArrayList historyStatuses;
                                if (events != null) {
                                    historyStatuses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(events, 10));
                                    for (StudentStatusHistory history : (Iterable<StudentStatusHistory>) events) {
                                        historyStatuses.add(history.getStatus());
                                    }
                                } else {
                                    historyStatuses = null;
                                }
                                // String.valueOf turns the status list into text such as "[QUEUED,
                                // RELEASED]", or into "null" when the row has no events.
                                params[2] = new Pair("history_status", String.valueOf(historyStatuses));
                                AnalyticsLogger.logEvent("early_release_status_changed", params);
                            }
                        }
                    }
                }
                // The hour and date come from the first row of this id. Students start as null and
                // are set in the second pass below.
                newEarlyReleases.add(new NewEarlyRelease(cron.getId(), cron.getHour(),
                        cron.getHourDate(), null));
            }
        } else {
            earlyReleases = null;
        }

        // The same immutable empty list replaces both a null result and a release that has no
        // matching rows.
        EmptyList emptyList = EmptyList.INSTANCE;
        if (earlyReleases == null) {
            earlyReleases = emptyList;
        }
        // Second pass. Each release gets a StudentEarlyRelease for every row with its id, in row
        // order, with a null status and that row's events. Repeated student ids are kept, because
        // only release ids were de-duplicated.
        for (NewEarlyRelease earlyRelease : (List<NewEarlyRelease>) earlyReleases) {
            List studentEarlyReleases;
            if (apiResponseStudentToCron != null) {
                ArrayList matchingCrons = new ArrayList<>();
                for (Object element : apiResponseStudentToCron) {
                    if (Checks.areEqual(((ApiResponseStudentToCron) element).getId(), earlyRelease.getId())) {
                        matchingCrons.add(element);
                    }
                }
                ArrayList mappedStudents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchingCrons, 10));
                studentEarlyReleases = mappedStudents;
                for (ApiResponseStudentToCron cron : (ArrayList<ApiResponseStudentToCron>) matchingCrons) {
                    mappedStudents.add(new StudentEarlyRelease(cron.getStudentId(),
                            cron.getStudentName(), null, cron.getEvents()));
                }
            } else {
                studentEarlyReleases = null;
            }
            if (studentEarlyReleases == null) {
                studentEarlyReleases = emptyList;
            }
            earlyRelease.setStudents(studentEarlyReleases);
        }
        return earlyReleases;
    }

    /**
     * Logs pickup_modes_status_changed only when the student's status differs from the row's
     * status and the local queue mode also differs from the row's queue mode. If either one
     * matches, no event is sent.
     */
    public static final void logPickupModeChange(StudentPickupViewModel self, ApiResponseStudentToCron queueModeStatus, Student student) {
        if (Checks.areEqual(student.getStudentStatus(), queueModeStatus.getStatus())
                || student.getLocalQueueMode() == queueModeStatus.getQueueMode()) return;

        Pair[] params = new Pair[4];
        params[0] = new Pair("student_id", student.getId());
        // Parameters are student id, local mode name, new status and history statuses, in that
        // order. A null mode or status becomes an empty string.
        QueueModeType localQueueMode = student.getLocalQueueMode();
        params[1] = new Pair("pickup_mode",
                localQueueMode != null ? localQueueMode.name() : "");
        String newStatus = queueModeStatus.getStatus();
        params[2] = new Pair("new_status", newStatus != null ? newStatus : "");
        List events = queueModeStatus.getEvents();
        ArrayList historyStatuses = null;
        if (events != null) {
            historyStatuses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(events, 10));
            for (StudentStatusHistory history : (Iterable<StudentStatusHistory>) events) {
                historyStatuses.add(history.getStatus());
            }
        }
        // Becomes "null" when the row has no events, and otherwise the list text of each history
        // status.
        params[3] = new Pair("history_status", String.valueOf(historyStatuses));
        AnalyticsLogger.logEvent("pickup_modes_status_changed", params);
    }

    /**
     * True only when the student's local queue mode is this mode, no scheduled dismissal for this
     * mode lists today's day, and the student has at least one event. For example, with local mode
     * WALK and one event, a WALK dismissal for another day gives true, while one for today gives
     * false.
     */
    public static boolean hasDismissalFor(Student student, QueueModeType mode) {
        List dismissals = student.getScheduledDismissals();
        ScheduledDismissals found = null;
        if (dismissals != null) {
            for (Object item : dismissals) {
                ScheduledDismissals dismissal = (ScheduledDismissals) item;
                // Dismissals for other modes are ignored, and the first one for this mode that
                // covers today ends the search.
                if (dismissal.getMode() != mode) continue;
                List daysOfWeek = dismissal.getDaysOfWeek();
                // A dismissal with no day list never counts as covering today.
                if (daysOfWeek != null && daysOfWeek.contains(DateUtils2.currentDayOfWeek())) {
                    found = dismissal;
                    break;
                }
            }
        }
        boolean noDismissalToday = found == null;
        if (student.getLocalQueueMode() == mode && noDismissalToday) {
            Collection eventsList = (Collection) student.getEvents();
            if (eventsList != null && !eventsList.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fires the sync event, which observers of both _sync and sync receive.
     */
    public final void onConfirm() {
        _sync.trigger();
    }

    public final void onDismiss() {}

    /**
     * The notifications click behaves exactly like onConfirm.
     */
    @Override
    public final void onNotificationsClick() {
        onConfirm();
    }

    @Override
    public final void onDescriptionClick() {
        onDismiss();
    }

    // ---- Sync student status ----

    public final void syncStudentStatus() {
        // Wraps the authorized student list so it can be passed, along with the request, to the
        // status coroutine.
        Ref.ObjectRef error = new Ref.ObjectRef();
        ArrayList authorizedStudents = students.getAuthorizedStudents();
        error.element = authorizedStudents;

        Collection<DataToGetStudentStatusCronStudent> studentList = new ArrayList(
                CollectionsKt.collectionSizeOrDefault(authorizedStudents, 10));
        for (Student student : (Iterable<Student>) authorizedStudents) {
            studentList.add(new DataToGetStudentStatusCronStudent(student.getId(), ModeCronType.PICKUP));
        }
        DataToGetStudentStatusCron request = new DataToGetStudentStatusCron((List<DataToGetStudentStatusCronStudent>) studentList);

        if (!request.getStudents().isEmpty()) {
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(this),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new ApplyCronStatusCoroutine(this, request, error));
        }

        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new FetchEarlyReleaseStatusCoroutine(this));
    }

    // The change-pickup screen's reload: the same status sync.
    public final void loadData() {
        syncStudentStatus();
    }

    // Reloads the statuses and early releases after PickupModeFragment changed them.
    public final void refresh() {
        syncStudentStatus();
    }

    // ---- Mode students helpers ----

    public final List getModeStudents(QueueModeType mode) {
        List queueModes = (List) _queueModes.getValue();
        ArrayList scheduleQueueModeStudentListAllQueueModes = null;
        ArrayList scheduleQueueModes;
        if (queueModes != null) {
            scheduleQueueModes = new ArrayList<>();
            for (Object item : queueModes) {
                if (item instanceof ScheduleQueueMode) {
                    scheduleQueueModes.add(item);
                }
            }
        } else {
            scheduleQueueModes = null;
        }

        // For example, groups ABSENT(a, b) and WALK(c) with mode WALK give [c], while mode
        // AFTERCARE gives [a, b, c].
        if (mode != null) {
            List scheduleQueueModeStudentList = null;
            if (scheduleQueueModes != null) {
                for (Object item : scheduleQueueModes) {
                    ScheduleQueueMode m = (ScheduleQueueMode) item;
                    if (m.getQueueModeType() == mode) {
                        scheduleQueueModeStudentList = m.getScheduleQueueModeStudentList();
                        break;
                    }
                }
            }
            if (scheduleQueueModeStudentList != null) {
                return scheduleQueueModeStudentList;
            }
        }

        // No mode given or none found: students of all schedule queue modes
        if (scheduleQueueModes != null) {
            scheduleQueueModeStudentListAllQueueModes = new ArrayList<>();
            for (Object element : scheduleQueueModes) {
                CollectionsKt.addAll(scheduleQueueModeStudentListAllQueueModes,
                        (Iterable) ((ScheduleQueueMode) element).getScheduleQueueModeStudentList());
            }
        }
        return scheduleQueueModeStudentListAllQueueModes;
    }
}
