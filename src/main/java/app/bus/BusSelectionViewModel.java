/*
 * Holds the state of a screen for choosing a bus and the weekdays students ride it, exposed as
 * LiveData and observable flags. selectBus drives the flow: it flags the chosen bus,
 * rebuildDayStatuses turns the bus's capacities into a seven-day status list, setDayStatus marks
 * SELECTED each day already booked on that bus by a listed student's rostering, and
 * collectStudentIdsToRelease decides hasStudents. Day statuses are changed in place and the same
 * list is published again. selectBus, setDayStatus and setNotificationType each finish by
 * recomputing canSubmit through hasSelectedDay. selectBus reads buses, students and rosterings as
 * they stand, so they must hold current data before it runs.
 */
package app.bus;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.dao.SchoolDaoWrapper;
import app.dao.StudentDaoImpl;
import app.coroutine.DayNames;
import app.events.UnitEventLiveData;

import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseAddBusStudents;
import com.valsavel.mobileapp.domain.model.Bus;
import com.valsavel.mobileapp.domain.model.BusCapacity;
import com.valsavel.mobileapp.domain.model.BusInfo;
import com.valsavel.mobileapp.domain.model.BusRostering;
import com.valsavel.mobileapp.domain.model.DayBusStatus;
import com.valsavel.mobileapp.domain.model.DayBusType;
import com.valsavel.mobileapp.domain.model.NotificationBusRosteringType;
import com.valsavel.mobileapp.domain.model.Student;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import core.Checks;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import kotlin.collections.ArraysKt;

import androidx.databinding.ObservableBoolean;

public final class BusSelectionViewModel extends ViewModel {

    public final SchoolDaoWrapper repository;
    public final StudentDaoImpl rosterRepository;

    /**
     * While true, selectBus returns at once and changes no selection, flag or LiveData.
     */
    public final ObservableBoolean busy = new ObservableBoolean(false);

    public final ObservableBoolean saving = new ObservableBoolean(false);

    /**
     * Mirrors hasSelectedDay at the moment of the last selectBus, setDayStatus or
     * setNotificationType call.
     */
    public final ObservableBoolean canSubmit = new ObservableBoolean(false);

    /**
     * Set by selectBus to whether collectStudentIdsToRelease returned any entries; left unchanged
     * when the requested bus id matches no bus.
     */
    public final MutableLiveData<Boolean> hasStudents = new MutableLiveData<>();

    public final MutableLiveData<List<Student>> students = new MutableLiveData<>(EmptyList.INSTANCE);

    public final MutableLiveData<Bus> selectedBus = new MutableLiveData<>();

    /**
     * Starts non-null, so the notification-type check in hasSelectedDay passes before any type is
     * chosen.
     */
    public final MutableLiveData<NotificationBusRosteringType> notificationType =
            new MutableLiveData<>(NotificationBusRosteringType.STUDENT_RELEASE);

    /**
     * Each entry links a student id to buses and the days booked on them; it is matched to
     * students by id. While empty, selectBus preselects no days and only FULL days count in
     * collectStudentIdsToRelease.
     */
    public List<BusRostering> rosterings = (List<BusRostering>) EmptyList.INSTANCE;

    /**
     * The three fields of each group refer to one LiveData object, so a value set through any of
     * them reaches observers of all three.
     */
    public final MutableLiveData<List<Student>> _busCapacities = new MutableLiveData<>();
    public final MutableLiveData<List<Student>> busCapacities = _busCapacities;
    public final MutableLiveData<List<Student>> busCapacitiesView = _busCapacities;

    public final MutableLiveData<List<Bus>> _buses = new MutableLiveData<>();
    public final MutableLiveData<List<Bus>> buses = _buses;
    public final MutableLiveData<List<Bus>> busesView = _buses;

    public final MutableLiveData<Integer> _dayLabels = new MutableLiveData<>();
    public final MutableLiveData<Integer> dayLabels = _dayLabels;
    public final MutableLiveData<Integer> dayLabelsView = _dayLabels;

    public final MutableLiveData<List<DayBusStatus>> _dayStatuses = new MutableLiveData<>();
    public final MutableLiveData<List<DayBusStatus>> dayStatuses = _dayStatuses;
    public final MutableLiveData<List<DayBusStatus>> dayStatusesView = _dayStatuses;

    public final MutableLiveData<List<ApiResponseAddBusStudents>> _studentIds = new MutableLiveData<>();
    public final MutableLiveData<List<ApiResponseAddBusStudents>> studentIds = _studentIds;
    public final MutableLiveData<List<ApiResponseAddBusStudents>> studentIdsView = _studentIds;

    public final UnitEventLiveData _toastEvents = new UnitEventLiveData();
    public final UnitEventLiveData toastEvents = _toastEvents;
    public final UnitEventLiveData toastEventsView = _toastEvents;
    public final UnitEventLiveData _errorEvents = new UnitEventLiveData();
    public final UnitEventLiveData errorEvents = _errorEvents;
    public final UnitEventLiveData errorEventsView = _errorEvents;

    public BusSelectionViewModel(SchoolDaoWrapper repository, StudentDaoImpl rosterRepository) {
        this.repository = repository;
        this.rosterRepository = rosterRepository;
    }

    /**
     * Maps one capacity entry to a day status; a null entry gives an UNSELECT status for
     * defaultDay, and a null day name also falls back to defaultDay.
     */
    public static DayBusStatus toDayBusStatus(BusCapacity src, String defaultDay) {
        if (src == null) {
            return new DayBusStatus(defaultDay, DayBusType.UNSELECT);
        }

        String day = src.getDay();
        if (day == null) {
            day = defaultDay;
        }

        Integer full = src.getCapacity();
        Integer remaining = src.getOccupancy();

        DayBusType type;
        // Capacity 40 with occupancy 40 gives FULL; capacity 40 with occupancy 38 gives UNSELECT.
        // SELECTED is never produced here, only later by setDayStatus.
        if (Checks.areEqual(full, remaining)) {
            type = DayBusType.FULL;
        } else {
            type = DayBusType.UNSELECT;
        }

        return new DayBusStatus(day, type);
    }

    /**
     * True only when a bus is selected, the student list is non-empty, a notification type is set
     * and at least one day status is SELECTED; a null status list gives false.
     */
    public final boolean hasSelectedDay() {
        if (selectedBus.getValue() == null) {
            return false;
        }

        List<Student> studentList = (List<Student>) students.getValue();
        if (studentList == null || studentList.isEmpty()) {
            return false;
        }

        if (notificationType.getValue() == null) {
            return false;
        }

        List<DayBusStatus> daysList = (List<DayBusStatus>) dayStatuses.getValue();

        if (daysList != null) {
            Iterator<DayBusStatus> iterator = daysList.iterator();
            while (iterator.hasNext()) {
                DayBusStatus dayBusStatus = iterator.next();
                if (dayBusStatus.getType() == DayBusType.SELECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns day label resource ids from DayNames.dayLabelRes, not student ids, for days of the
     * selected bus that qualify; returns null when there is no selected bus, the bus has no
     * capacity list, or nothing qualifies.
     */
    public final List<Integer> collectStudentIdsToRelease() {
        List<Integer> ids = new ArrayList<>();

        Bus bus = (Bus) selectedBus.getValue();
        if (bus == null) {
            return null;
        }
        List<BusCapacity> capacities = (List<BusCapacity>) bus.getCapacities();
        if (capacities == null) {
            return null;
        }
        Iterator<BusCapacity> capIterator = capacities.iterator();
        while (capIterator.hasNext()) {
            BusCapacity cap = capIterator.next();
            // Looks up the status whose day name equals this capacity's day; capacity days with no
            // matching status are skipped.
            List<DayBusStatus> days = (List<DayBusStatus>) dayStatuses.getValue();
            DayBusStatus foundDay = null;

            if (days != null) {
                Iterator<DayBusStatus> dayIt = days.iterator();
                while (dayIt.hasNext()) {
                    DayBusStatus candidate = dayIt.next();

                    if (Checks.areEqual(candidate.getDay(), cap.getDay())) {
                        foundDay = candidate;
                        break;
                    }
                }
            }
            DayBusStatus dayStatus = foundDay;
            if (dayStatus != null) {
                String dayName = dayStatus.getDay();
                if (dayName != null) {
                    List<Student> studentList = (List<Student>) students.getValue();
                    if (studentList != null) {
                        Iterator<Student> studentIt = studentList.iterator();
                        while (studentIt.hasNext()) {
                            Student student = studentIt.next();
                            // Full days always count; other days only when a rostered student is listed
                            // and the day is not selected.
                            if (dayStatus.getType() != DayBusType.FULL) {
                                // With no rosterings a non-full day can never qualify, so the
                                // student is skipped.
                                if (rosterings.isEmpty()) continue;

                                BusRostering foundRost = null;
                                Iterator<BusRostering> rostIt = rosterings.iterator();
                                while (rostIt.hasNext()) {
                                    BusRostering candidate = rostIt.next();
                                    if (Checks.areEqual(candidate.getStudentId(), student.getId())) {
                                        foundRost = candidate;
                                        break;
                                    }
                                }
                                BusRostering rost = foundRost;
                                List<Student> students2 = (List<Student>) students.getValue();
                                if (students2 == null) continue;

                                Student foundStudent = null;
                                Iterator<Student> studentIt2 = students2.iterator();
                                while (studentIt2.hasNext()) {
                                    Student candidate2 = studentIt2.next();
                                    // Finds the student again by the rostering's student id; the
                                    // day qualifies only when that student is in the current list.
                                    if (Checks.areEqual(candidate2.getId(), rost != null ? rost.getStudentId() : null)) {
                                        foundStudent = candidate2;
                                        break;
                                    }
                                }
                                if (foundStudent == null || dayStatus.getType() == DayBusType.SELECTED) continue;
                            }
                            // One label is added per qualifying student, so a FULL day with three
                            // students adds the same label three times.
                            int labelRes = DayNames.dayLabelRes(dayName, false);

                            Integer labelInt = Integer.valueOf(labelRes);
                            ids.add(labelInt);
                        }
                    }
                }
            }
        }
        // An empty result is reported as null, which selectBus treats the same as an empty list.
        if (ids.isEmpty()) {
            return null;
        }
        // Removes duplicate labels; the set keeps first-occurrence order, so the list follows the
        // order of the bus's capacities.
        Set<Integer> uniqueSet = CollectionsKt.toSet(ids);
        return CollectionsKt.toList(uniqueSet);
    }

    /**
     * Selects the bus with the given id, rebuilds its day statuses and preselects days already
     * booked on it; an id matching no bus clears every bus's selected flag but keeps the previous
     * selectedBus.
     */
    public final void selectBus(String busId) {
        Checks.checkNotNullParameter(busId, "busId");
        if (busy.get()) return;

        List<Bus> busList = (List<Bus>) buses.getValue();
        if (busList == null) {
            busList = EmptyList.INSTANCE;
        }

        // Flags are set on the bus objects in place, so exactly the buses whose id equals busId
        // end up selected.
        for (Bus bus : busList) {
            bus.setSelected(Checks.areEqual(bus.getId(), busId));
        }

        Bus foundBus = null;
        Iterator<Bus> it = busList.iterator();
        while (it.hasNext()) {
            Bus candidate = it.next();
            if (Checks.areEqual(candidate.getId(), busId)) {
                foundBus = candidate;
                break;
            }
        }
        Bus target = foundBus;

        if (target != null) {
            selectedBus.setValue(target);
            // Runs before the rostering loop because it replaces the status list, which would
            // discard SELECTED marks set earlier; selectedBus must already be set for setDayStatus
            // to act.
            rebuildDayStatuses();

            // For each rostering whose student is in the list and that has an entry for this bus,
            // every booked day is marked SELECTED.
            for (BusRostering rostering : rosterings) {
                List<Student> studentList = (List<Student>) students.getValue();
                Student foundStudent = null;

                if (studentList != null) {
                    Iterator<Student> studentIt = studentList.iterator();
                    while (studentIt.hasNext()) {
                        Student candidate = studentIt.next();
                        if (Checks.areEqual(candidate.getId(), rostering.getStudentId())) {
                            foundStudent = candidate;
                            break;
                        }
                    }
                }
                Student matchedStudent = foundStudent;
                if (matchedStudent == null) {
                    continue;
                }
                List<BusInfo> infos = rostering.getBuses();
                if (infos == null) {
                    continue;
                }
                BusInfo foundInfo = null;
                Iterator<BusInfo> busIt = infos.iterator();
                while (busIt.hasNext()) {
                    BusInfo candidate = busIt.next();
                    if (Checks.areEqual(candidate.getBusId(), busId)) {
                        foundInfo = candidate;
                        break;
                    }
                }
                BusInfo info = foundInfo;
                if (info != null) {
                    List<String> days = (List<String>) info.getDays();
                    if (days != null) {
                        Iterator<String> dayIt = days.iterator();
                        while (dayIt.hasNext()) {
                            String day = dayIt.next();
                            setDayStatus(day, DayBusType.SELECTED);
                        }
                    }
                }
            }

            // Computed after days are marked, since days marked SELECTED only count when FULL.
            List<Integer> releaseList = collectStudentIdsToRelease();
            boolean hasReleasable;

            if (releaseList == null || releaseList.isEmpty()) {
                hasReleasable = false;
            } else {
                hasReleasable = true;
            }

            hasStudents.setValue(hasReleasable);
        }

        // Publishes the same list again so observers see the changed selected flags; a null list
        // is replaced by an empty one.
        _buses.setValue(busList);

        canSubmit.set(hasSelectedDay());
    }

    /**
     * Changes the status of the first entry whose day name equals day and republishes the list;
     * with no selected bus nothing changes except canSubmit.
     */
    public final void setDayStatus(String day, DayBusType newStatus) {
        Checks.checkNotNullParameter(day, "day");
        Checks.checkNotNullParameter(newStatus, "newStatus");

        Bus bus = (Bus) selectedBus.getValue();
        if (bus != null) {
            List<DayBusStatus> list = (List<DayBusStatus>) dayStatuses.getValue();
            if (list == null) {
                list = EmptyList.INSTANCE;
            }

            DayBusStatus match = null;
            Iterator<DayBusStatus> it = list.iterator();
            while (it.hasNext()) {
                DayBusStatus candidate = it.next();
                if (Checks.areEqual(candidate.getDay(), day)) {
                    match = candidate;
                    break;
                }
            }
            DayBusStatus status = match;

            if (status != null) {
                // The entry is mutated in place; an unknown day leaves every entry as it was, yet
                // the list is still published again.
                status.setType(newStatus);
            }

            _dayStatuses.setValue(list);
        }
        canSubmit.set(hasSelectedDay());

    }

    /**
     * Stores the chosen notification type and recomputes canSubmit; a null argument is rejected by
     * checkNotNullParameter.
     */
    public final void setNotificationType(NotificationBusRosteringType notificationBusRosteringType) {
        Checks.checkNotNullParameter(notificationBusRosteringType, "notificationBusRosteringType");
        canSubmit.set(hasSelectedDay());
        notificationType.setValue(notificationBusRosteringType);
    }

    /**
     * Builds a fixed seven-entry list in order MONDAY to SUNDAY from the selected bus's
     * capacities, replacing any earlier list and its SELECTED marks.
     */
    public final void rebuildDayStatuses() {
        Bus bus = (Bus) selectedBus.getValue();
        List<BusCapacity> source = bus != null ? bus.getCapacities() : null;
        if (source == null) {
            source = EmptyList.INSTANCE;
        }

        // For each day the first capacity entry with that exact name is used; entries with other
        // day strings are ignored, and with no bus every day comes out UNSELECT.
        BusCapacity capacityMonday = null;
        Iterator<BusCapacity> mondayIt = source.iterator();
        while (mondayIt.hasNext()) {
            BusCapacity candidate = mondayIt.next();
            if (Checks.areEqual(candidate.getDay(), "MONDAY")) {
                capacityMonday = candidate;
                break;
            }
        }
        BusCapacity capacityTuesday = null;
        Iterator<BusCapacity> tuesdayIt = source.iterator();
        while (tuesdayIt.hasNext()) {
            BusCapacity candidate = tuesdayIt.next();
            if (Checks.areEqual(candidate.getDay(), "TUESDAY")) {
                capacityTuesday = candidate;
                break;
            }
        }
        BusCapacity capacityWednesday = null;
        Iterator<BusCapacity> wednesdayIt = source.iterator();
        while (wednesdayIt.hasNext()) {
            BusCapacity candidate = wednesdayIt.next();
            if (Checks.areEqual(candidate.getDay(), "WEDNESDAY")) {
                capacityWednesday = candidate;
                break;
            }
        }
        BusCapacity capacityThursday = null;
        Iterator<BusCapacity> thursdayIt = source.iterator();
        while (thursdayIt.hasNext()) {
            BusCapacity candidate = thursdayIt.next();
            if (Checks.areEqual(candidate.getDay(), "THURSDAY")) {
                capacityThursday = candidate;
                break;
            }
        }
        BusCapacity capacityFriday = null;
        Iterator<BusCapacity> fridayIt = source.iterator();
        while (fridayIt.hasNext()) {
            BusCapacity candidate = fridayIt.next();
            if (Checks.areEqual(candidate.getDay(), "FRIDAY")) {
                capacityFriday = candidate;
                break;
            }
        }
        BusCapacity capacitySaturday = null;
        Iterator<BusCapacity> saturdayIt = source.iterator();
        while (saturdayIt.hasNext()) {
            BusCapacity candidate = saturdayIt.next();
            if (Checks.areEqual(candidate.getDay(), "SATURDAY")) {
                capacitySaturday = candidate;
                break;
            }
        }
        BusCapacity capacitySunday = null;
        Iterator<BusCapacity> sundayIt = source.iterator();
        while (sundayIt.hasNext()) {
            BusCapacity candidate = sundayIt.next();
            if (Checks.areEqual(candidate.getDay(), "SUNDAY")) {
                capacitySunday = candidate;
                break;
            }
        }
        BusCapacity capacitySunday2 = capacitySunday;

        // Capacities MONDAY 30 of 30 and WEDNESDAY 30 of 12 give MONDAY FULL, WEDNESDAY UNSELECT,
        // and UNSELECT for the five days without an entry.
        List<DayBusStatus> statuses = ArraysKt.toList(new DayBusStatus[]{
                toDayBusStatus(capacityMonday, "MONDAY"),
                toDayBusStatus(capacityTuesday, "TUESDAY"),
                toDayBusStatus(capacityWednesday, "WEDNESDAY"),
                toDayBusStatus(capacityThursday, "THURSDAY"),
                toDayBusStatus(capacityFriday, "FRIDAY"),
                toDayBusStatus(capacitySaturday, "SATURDAY"),
                toDayBusStatus(capacitySunday2, "SUNDAY")
        });
        _dayStatuses.setValue(statuses);

    }
}
