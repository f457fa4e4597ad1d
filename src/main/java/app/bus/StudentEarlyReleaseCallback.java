/*
 * Handles two-argument callbacks from the add-or-edit bus rostering screen, choosing the path by
 * the variant given at construction. Variant 0 toggles a student's selection in the fragment's
 * view model. It then re-derives the selected-students list, the bus selection, the bus list for
 * the students' school and whether the form can be submitted. Any other variant forwards a day and
 * its new DayBusType to the view model. Both paths act on the view model fetched from the fragment
 * on each call.
 */
package app.bus;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function2;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.Bus;
import com.valsavel.mobileapp.domain.model.DayBusType;
import com.valsavel.mobileapp.domain.model.Student;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Lambda;

import core.Checks;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StudentEarlyReleaseCallback extends Lambda implements Function2 {
    /**
     * 0 runs the student toggle; every other value runs the day-status update.
     */
    public final int variant;
    public final AddOrEditBusRosteringFragment fragment;

    public StudentEarlyReleaseCallback(AddOrEditBusRosteringFragment addOrEditBusRosteringFragment, int i) {
        super(2);
        this.variant = i;
        this.fragment = addOrEditBusRosteringFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object match;
        Unit unit = Unit.INSTANCE;
        List list;
        int i = this.variant;
        AddOrEditBusRosteringFragment addOrEditBusRosteringFragment = this.fragment;
        switch (i) {
            case 0:
                Student student = (Student) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                Checks.checkParameter(student, "student");
                BusSelectionViewModel viewModel = addOrEditBusRosteringFragment.getViewModel();
                viewModel.getClass();
                // A toggle that arrives while the view model reports busy is dropped entirely,
                // including the submit-state update.
                if (!viewModel.busy.get()) {
                    MutableLiveData capacities = viewModel.busCapacities;
                    List list2 = (List) capacities.getValue();
                    // a selected student from another school blocks the change
                    boolean otherSchoolSelected = false;
                    if (list2 != null && !list2.isEmpty()) {
                        Iterator it = list2.iterator();
                        while (it.hasNext()) {
                            Student student2 = (Student) it.next();
                            // For example, with student A of school 1 selected, tapping B of
                            // school 2 posts the same-school message to dayLabels and leaves every
                            // selection untouched.
                            if (Checks.areEqual(student2.isClicked(), Boolean.TRUE) && !Checks.areEqual(student2.getSchoolId(), student.getSchoolId())) {
                                viewModel.dayLabels.setValue(R.string.add_or_edit_early_release_add_student_of_same_school);
                                otherSchoolSelected = true;
                                break;
                            }
                        }
                    }
                    if (!otherSchoolSelected) {
                        // Finds the first entry whose id matches the toggled student and sets its
                        // clicked flag; an unmatched id changes nothing.
                        List list3 = (List) capacities.getValue();
                        if (list3 != null) {
                            Iterator listIterator = list3.iterator();
                            while (true) {
                                if (listIterator.hasNext()) {
                                    match = listIterator.next();
                                    if (Checks.areEqual(((Student) match).getId(), student.getId())) {
                                        break;
                                    }
                                }
                                else {
                                    match = null;
                                    break;
                                }
                            }
                            Student student3 = (Student) match;
                            if (student3 != null) {
                                student3.setIsClicked(booleanValue);
                            }
                        }
                        else {
                            list3 = null;
                        }
                        // The flag was changed in place, so the same list is set back to make
                        // LiveData notify observers.
                        capacities.setValue(list3);
                        MutableLiveData students = viewModel.students;
                        List list4 = (List) capacities.getValue();
                        if (list4 != null) {
                            // The students list is rebuilt from every entry whose clicked flag is
                            // TRUE, so it mirrors the flags just set.
                            ArrayList arrayList = new ArrayList();
                            Iterator it2 = list4.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                }
                                Object next = it2.next();
                                if (Checks.areEqual(((Student) next).isClicked(), Boolean.TRUE)) {
                                    arrayList.add(next);
                                }
                            }
                            list = arrayList;
                        }
                        else {
                            list = null;
                        }
                        students.setValue(list);
                        MutableLiveData selectedBus = viewModel.selectedBus;
                        Bus bus = (Bus) selectedBus.getValue();
                        String id = bus != null ? bus.getId() : null;
                        // Reselecting the current bus by its id refreshes state for the new
                        // selection; with no bus selected, the day statuses are rebuilt instead.
                        if (id != null) {
                            viewModel.selectBus(id);
                        } else {
                            viewModel.rebuildDayStatuses();
                        }
                        List<Student> list5 = (List) students.getValue();
                        Student student4 = list5 != null ? (Student) CollectionsKt.firstOrNull(list5) : null;
                        MutableLiveData buses = viewModel.buses;
                        if (student4 != null) {
                            String schoolId = student4.getSchoolId();
                            // A null school id is compared as an empty string.
                            if (schoolId == null) {
                                schoolId = "";
                            }
                            List<Bus> list6 = (List) buses.getValue();
                            Bus bus2 = list6 != null ? (Bus) CollectionsKt.firstOrNull(list6) : null;
                            // Bus info for the school is loaded in a coroutine in the view model's
                            // scope only when the first selected student's school differs from the
                            // first loaded bus's school. An empty or null bus list also counts as
                            // a difference.
                            if (!Checks.areEqual(schoolId, bus2 != null ? bus2.getSchoolId() : null)) {
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectBusInfoCoroutine(viewModel, schoolId, null, null));
                            }
                        } else {
                            // With no selected students, both the bus selection and the bus list
                            // are cleared.
                            selectedBus.setValue(null);
                            buses.setValue(EmptyList.INSTANCE);
                        }
                    }
                    // This runs whether or not the toggle was blocked by the school check.
                    viewModel.canSubmit.set(viewModel.hasSelectedDay());
                }
                return unit;

            // Passes the day key and status straight to setDayStatus after both are checked as
            // parameters.
            default:
                String str = (String) obj;
                DayBusType dayBusType = (DayBusType) obj2;
                Checks.checkParameter(str, "day");
                Checks.checkParameter(dayBusType, "newStatus");
                addOrEditBusRosteringFragment.getViewModel().setDayStatus(str, dayBusType);
                return unit;
        }
    }
}
