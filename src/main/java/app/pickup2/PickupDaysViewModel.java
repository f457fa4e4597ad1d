/*
 * Backs the pickup-days UI: it turns a day toggle into an analytics event and a stored day-status
 * update, reloads two school lists, and recomputes one flag from them. onDayToggled and
 * onManageStudentDismissed both end in refreshEnabledState. That method fills schoolsLiveData and
 * authorizedLiveData from the school repository, then sets loadingState to true when neither list
 * holds a student whose authorization status is AUTHORIZED. Each stream is exposed under a backing
 * name and a View name that hold the same object, so observers see exactly what this class posts.
 * diffStudentIds is a separate helper that compares cron student ids with response ids.
 */
package app.pickup2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsLogger;
import core.Checks;
import app.network.NetworkClient;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.core.ActionEventBroadcaster;
import app.core.Notifier;
import app.dao.DayStatusRepository;
import app.dao.SchoolStudentRepository;
import app.dao.StudentDaoImpl;
import app.dao.StudentDaoWrapper;
import app.repository.StudentRepository;
import app.events.EventLiveData;
import app.events.UnitEventLiveData;
import app.ui.widgets.PickupListener;
import androidx.databinding.ObservableBoolean;
import kotlin.Pair;

import com.valsavel.mobileapp.application.data.networking.models.DataToGetStudentStatusCronStudent;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseStudentToCron;
import com.valsavel.mobileapp.domain.model.DayStatus;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.Student;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Implementing PickupListener routes the UI's click callbacks to this class.
 */
public final class PickupDaysViewModel extends ViewModel implements PickupListener {

    public final StudentRepository repository;
    public final StudentDaoWrapper studentSource;
    public final NetworkClient networkClient;
    public final StudentDaoImpl pickupUseCase;
    public final SchoolStudentRepository schoolUseCase;
    public final DayStatusRepository dayStatusUseCase;
    public final Notifier notifier;
    public final ActionEventBroadcaster authSession;

    /**
     * True while neither school list has an AUTHORIZED student; refreshEnabledState rewrites it on
     * every reload.
     */
    public final ObservableBoolean loadingState;
    public final PickupDaysViewModel self;

    // Events
    public final UnitEventLiveData dayStatusEvents;
    public final UnitEventLiveData dayStatusEventsView;
    /**
     * Holds the result of loadStudentsBySchool(true); its items are read back as School objects
     * with student lists.
     */
    public final MutableLiveData schoolsLiveData;
    public final MutableLiveData schoolsView;
    /**
     * Holds the result of loadStudentsBySchool(false), the second list scanned for AUTHORIZED
     * students.
     */
    public final MutableLiveData authorizedLiveData;
    public final MutableLiveData authorizedView;
    public final EventLiveData dayEvents;
    public final EventLiveData dayEventsView;
    public final EventLiveData pickupEvents;
    public final EventLiveData pickupEventsView;
    public final EventLiveData removeEvents;
    public final EventLiveData removeEventsView;
    public final EventLiveData addEvents;
    public final EventLiveData addEventsView;
    public final UnitEventLiveData errorEvents;
    public final UnitEventLiveData errorEventsView;
    public final UnitEventLiveData refreshEvents;
    public final UnitEventLiveData refreshEventsView;
    public final MutableLiveData statusLiveData;
    public final MutableLiveData statusView;
    public final UnitEventLiveData closeEvents;
    public final UnitEventLiveData closeEventsView;
    public final EventLiveData registrationEvent;

    public PickupDaysViewModel(StudentRepository repository,
                               StudentDaoWrapper studentSource,
                               NetworkClient networkClient,
                               StudentDaoImpl pickupUseCase,
                               SchoolStudentRepository schoolUseCase,
                               DayStatusRepository dayStatusUseCase,
                               Notifier notifier,
                               ActionEventBroadcaster authSession) {

        self = this;
        this.repository = repository;
        this.studentSource = studentSource;
        this.networkClient = networkClient;
        this.pickupUseCase = pickupUseCase;
        this.schoolUseCase = schoolUseCase;
        this.dayStatusUseCase = dayStatusUseCase;
        this.notifier = notifier;
        this.authSession = authSession;

        // Starting at true means the UI sees the no-authorized-student state until
        // refreshEnabledState first runs.
        loadingState = new ObservableBoolean(true);

        dayStatusEvents = new UnitEventLiveData();
        // Each View field is assigned the very object its backing field holds, so posting through
        // either name reaches the same observers; giving one its own instance would break that
        // link.
        dayStatusEventsView = dayStatusEvents;

        schoolsLiveData = new MutableLiveData();
        schoolsView = schoolsLiveData;

        authorizedLiveData = new MutableLiveData();
        authorizedView = authorizedLiveData;

        dayEvents = new EventLiveData();
        dayEventsView = dayEvents;

        pickupEvents = new EventLiveData();
        pickupEventsView = pickupEvents;

        removeEvents = new EventLiveData();
        removeEventsView = removeEvents;

        addEvents = new EventLiveData();
        addEventsView = addEvents;
        // A scanned registration code is posted here; the screen observes it as addEventsView.
        registrationEvent = addEvents;

        errorEvents = new UnitEventLiveData();
        errorEventsView = errorEvents;

        refreshEvents = new UnitEventLiveData();
        refreshEventsView = refreshEvents;

        statusLiveData = new MutableLiveData();
        statusView = statusLiveData;

        closeEvents = new UnitEventLiveData();
        closeEventsView = closeEvents;
    }

    @Override
    public final void onNotificationsClick() {
        // Only signals closeEvents observers; no data is reloaded.
        closeEvents.trigger();
    }

    @Override
    public final void onDescriptionClick() {
        // intentionally empty
    }

    /**
     * The new state is the inverse of getIsSelected, with null read as false, so a null selection
     * becomes active. For example, isSelected=true gives isActive=false, logs pickup_days_removed
     * and stores false for that student and day.
     */
    public void onDayToggled(DayStatus dayStatus) {
        String studentId = dayStatus.getStudentId();
        if (studentId == null) {
            studentId = "";
        }

        dayStatusUseCase.getDayStatusesByStudent(studentId);

        Boolean isSelected = dayStatus.getIsSelected();
        if (isSelected == null) {
            isSelected = false;
        }

        boolean isActive = !isSelected;

        // A null day or student id is sent to analytics as an empty string, so each event carries
        // both keys.
        if (isActive) {
            String day1 = dayStatus.getDay();
            if (day1 == null) {
                day1 = "";
            }

            String studentId1 = dayStatus.getStudentId();
            if (studentId1 == null) {
                studentId1 = "";
            }

            Pair[] addParams = new Pair[]{
                    new Pair("day", day1),
                    new Pair("student_id", studentId1)
            };

            AnalyticsLogger.logEvent("pickup_days_added", addParams);
        } else {
            String day1 = dayStatus.getDay();
            if (day1 == null) {
                day1 = "";
            }

            String studentId1 = dayStatus.getStudentId();
            if (studentId1 == null) {
                studentId1 = "";
            }

            Pair[] removeParams = new Pair[]{
                    new Pair("day", day1),
                    new Pair("student_id", studentId1)
            };

            AnalyticsLogger.logEvent("pickup_days_removed", removeParams);
        }

        String studentId2 = dayStatus.getStudentId();
        if (studentId2 == null) {
            studentId2 = "";
        }
        String day = dayStatus.getDay();
        if (day == null) {
            day = "";
        }

        // The same empty-string defaults are used here, so the stored record matches what was
        // logged.
        dayStatusUseCase.updateDayStatus(studentId2, day, isActive);

        // The lists and flag are recomputed before refreshEvents fires, so observers reacting to
        // the refresh read the updated values.
        refreshEnabledState();
        refreshEvents.trigger();
    }

    /** The manage dialog may have changed days or drivers, so both lists are reloaded. */
    public void onManageStudentDismissed() {
        refreshEnabledState();
    }

    /**
     * Must run on the main thread, because MutableLiveData.setValue throws elsewhere. Each list is
     * read back through getValue right after setValue, which works because setValue updates the
     * value at once. Example: if schools holds one school with a single non-AUTHORIZED student and
     * authorized holds a school with an AUTHORIZED one, the first scan gives false, the second
     * gives true, and loadingState becomes false.
     */
    public void refreshEnabledState() {
        MutableLiveData schoolsLiveDataTmp = schoolsLiveData;
        SchoolStudentRepository schoolUseCaseTmp = schoolUseCase;
        schoolsLiveDataTmp.setValue(schoolUseCaseTmp.loadStudentsBySchool(true));
        authorizedLiveData.setValue(schoolUseCaseTmp.loadStudentsBySchool(false));

        Collection schools = (Collection) schoolsLiveDataTmp.getValue();
        // A null or empty list skips its scan and leaves its flag false.
        boolean hasAnySchool = schools != null && !schools.isEmpty();

        // The scan stops at the first school that has an AUTHORIZED student
        boolean localChecksAuthorizedSchool = false;
        if (hasAnySchool) {
            List schools1 = (List) schoolsLiveDataTmp.getValue();
            if (schools1 != null) {
                Iterator iterator = schools1.iterator();
                while (iterator.hasNext()) {
                    School school = (School) iterator.next();
                    localChecksAuthorizedSchool = false;
                    List students = school.getStudents();
                    // Schools with null or empty student lists are passed over; if such a school
                    // comes last, the flag keeps the false set just above.
                    if (students == null) {
                        continue;
                    }

                    Iterable studentIterable = (Iterable) students;
                    boolean listEmpty = false;
                    if (studentIterable instanceof Collection) {
                        listEmpty = ((Collection<?>) studentIterable).isEmpty();
                    }
                    if (listEmpty) {
                        continue;
                    }

                    for (Object item : studentIterable) {
                        Student student = (Student) item;
                        if (Checks.areEqual(student.getStatusAuthorization(), "AUTHORIZED")) {
                            localChecksAuthorizedSchool = true;
                            break;
                        }
                    }
                    if (localChecksAuthorizedSchool) {
                        break;
                    }
                }
            }
        }

        // The scan stops at the first school that has an AUTHORIZED student
        boolean localChecksAuthorizedAuth = false;
        Collection authorized = (Collection) authorizedLiveData.getValue();
        boolean hasAuthorized = authorized != null && !authorized.isEmpty();

        if (hasAuthorized) {
            List authorised = (List) authorizedLiveData.getValue();
            if (authorised != null) {
                Iterator iterator = authorised.iterator();
                while (iterator.hasNext()) {
                    School school = (School) iterator.next();
                    localChecksAuthorizedAuth = false;
                    List students = school.getStudents();
                    if (students == null) {
                        continue;
                    }

                    Iterable studentIterable = (Iterable) students;
                    boolean listEmpty = false;
                    if (studentIterable instanceof Collection) {
                        listEmpty = ((Collection<?>) studentIterable).isEmpty();
                    }
                    if (listEmpty) {
                        continue;
                    }

                    for (Object item : studentIterable) {
                        Student student = (Student) item;
                        if (Checks.areEqual(student.getStatusAuthorization(), "AUTHORIZED")) {
                            localChecksAuthorizedAuth = true;
                            break;
                        }
                    }
                    if (localChecksAuthorizedAuth) {
                        break;
                    }
                }
            }
        }

        // One AUTHORIZED student in either list is enough to clear loadingState.
        boolean foundAuthorized = localChecksAuthorizedSchool || localChecksAuthorizedAuth;
        loadingState.set(!foundAuthorized);
    }

    /**
     * Delegates to the static overload, passing this instance.
     */
    public final List<String> diffStudentIds(List cronStudents, List responses) {
        return diffStudentIds(this, cronStudents, responses);
    }

    /**
     * Returns the distinct cron student ids that no response id matches, in the order they first
     * appear, because Kotlin's toSet and toMutableSet keep insertion order. Example: cron ids [a,
     * b, b, c] and response ids [b] give [a, c]. A null cronStudents list returns the shared empty
     * list without reading responses.
     */
    public static final List diffStudentIds(PickupDaysViewModel viewModel,
                                      List cronStudents,
                                      List responses) {
        List ids;
        if (cronStudents != null) {
            Iterable cronIterable = (Iterable) cronStudents;
            // collectionSizeOrDefault uses the list's size as the initial capacity, or 10 when the
            // iterable is not a Collection.
            ArrayList cronIds = new ArrayList<String>(
                    CollectionsKt.collectionSizeOrDefault(cronIterable, 10)
            );

            Iterator cronIterator = cronIterable.iterator();
            while (cronIterator.hasNext()) {
                DataToGetStudentStatusCronStudent cronStudent =
                        (DataToGetStudentStatusCronStudent) cronIterator.next();
                // Cron ids are added as they are, with no null default, so a null cron id is never
                // removed by the response ids.
                cronIds.add(cronStudent.getStudentId());
            }

            java.util.Set cronSet = CollectionsKt.toSet(cronIds);

            Iterable responseIterable = (Iterable) responses;
            ArrayList responseIds = new ArrayList<String>(
                    CollectionsKt.collectionSizeOrDefault(responseIterable, 10)
            );

            Iterator responseIterator = responseIterable.iterator();
            while (responseIterator.hasNext()) {
                ApiResponseStudentToCron response =
                        (ApiResponseStudentToCron) responseIterator.next();

                String id = response.getId();
                // Null response ids become empty strings, so they can only cancel a cron id that
                // is itself empty.
                if (id == null) {
                    id = "";
                }
                responseIds.add(id);
            }

            java.util.Set responseSet = CollectionsKt.toSet(responseIds);

            // Copying into a mutable set lets removeAll run without touching cronSet.
            Collection diffSet = CollectionsKt.toMutableSet(cronSet);
            diffSet.removeAll(responseSet);

            ids = CollectionsKt.toList(diffSet);
        } else {
            // Kotlin's EmptyList is immutable, so callers should not modify the returned list.
            ids = EmptyList.INSTANCE;
        }

        return ids;
    }
}
