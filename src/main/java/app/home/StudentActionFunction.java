/*
 * One two-argument function class with three behaviors chosen by classId and an owner whose type
 * depends on it. Case 0 takes a student id and checked flag and posts a GeofenceChecker event on
 * the dashboard view model. Case 1 handles a student tap in pickup mode: it rejects a student from
 * another school with an error event, otherwise marks the matching student in the students
 * LiveData, re-publishes the list and reloads pickup modes. Any other classId is a fold step over
 * coroutine context elements that counts matches against the SafeCollector's collect context and
 * rejects emissions from another coroutine.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.Student;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

import kotlinx.coroutines.internal.ScopeCoroutine;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.SafeCollector;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import geofence.GeofenceChecker;


import app.pickup.PickupModeFragment;
import app.pickup.PickupViewModel;

public final class StudentActionFunction extends Lambda implements Function2 {

    public final int classId;
    public final Object owner;

    public StudentActionFunction(int classId, Object owner) {
        super(2);
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        Object found = null;
        // owner must match classId: HomeFragment for 0, PickupModeFragment for 1, SafeCollector
        // otherwise; a mismatch throws ClassCastException.
        switch (classId) {
            case 0:
                String studentId = (String) first;
                // Unboxing throws NullPointerException if second is null.
                boolean isChecked = (Boolean) second;
                Intrinsics.checkNotNullParameter(studentId, "studentId");
                HomeFragment homeFragment = (HomeFragment) this.owner;
                int initialState = HomeFragment.INITIAL_STATE;
                app.home2.HomeViewModel dashboardViewModel = homeFragment.getDashboardViewModel();
                // The event carries TRUE, the checked state and the student id, in the
                // GeofenceChecker constructor's order.
                dashboardViewModel.geofenceCheck.postEvent(new GeofenceChecker(Boolean.TRUE, isChecked, studentId));
                return unit;
            case 1:
                Student student = (Student) first;
                boolean isClicked = (Boolean) second;
                Intrinsics.checkNotNullParameter(student, "student");
                PickupModeFragment pickupModeFragment = (PickupModeFragment) this.owner;
                int initialValue = PickupModeFragment.INITIAL_VALUE;
                PickupViewModel viewModel = pickupModeFragment.getViewModel();
                List<Student> selectedStudents = viewModel.getSelectedStudents();
                // Starts true so an empty selection accepts any student; one selected student with
                // a different school id makes it false, compared with areEqual so two null ids
                // count as equal.
                boolean sameSchool = true;
                for (Student selected : selectedStudents) {
                    if (!Intrinsics.areEqual(selected.getSchoolId(), student.getSchoolId())) {
                        sameSchool = false;
                    }
                }
                if (sameSchool) {
                    MutableLiveData students = (MutableLiveData) viewModel.getStudentsView();
                    List list = (List) students.getValue();
                    // A null list skips the flag update, but the LiveData is still re-set and
                    // pickup modes still reload.
                    if (list != null) {
                        // Finds the first student with the same id; if none matches, found stays
                        // null and no flag changes.
                        Iterator it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                found = null;
                                break;
                            }
                            Object next = it.next();
                            Student candidate = (Student) next;
                            if (Intrinsics.areEqual(candidate.getId(), student.getId())) {
                                found = next;
                                break;
                            }
                        }
                        Student match = (Student) found;
                        if (match != null) {
                            match.setIsClicked(isClicked);
                        }
                    }
                    // Setting the same list back notifies observers, since the student was changed
                    // in place and LiveData only dispatches on setValue or postValue.
                    students.setValue(students.getValue());
                    // True only when students are selected and none uses the default or bus queue mode
                    List<Student> selectedStudents2 = viewModel.getSelectedStudents();
                    boolean noDefaultOrBus = false;
                    if (!selectedStudents2.isEmpty()) {
                        noDefaultOrBus = true;
                        for (Student selected : selectedStudents2) {
                            if (selected.getLocalQueueMode() == QueueModeType.DEFAULT || selected.getLocalQueueMode() == QueueModeType.BUS) {
                                noDefaultOrBus = false;
                                break;
                            }
                        }
                    }
                    viewModel.loadPickupModes(noDefaultOrBus);
                } else {
                    // The tap is dropped: no flag changes, the list is not re-published and pickup
                    // modes are not reloaded.
                    viewModel.getErrorMessageView().postEvent(R.string.add_or_edit_early_release_add_student_of_same_school);
                }
                return unit;
            default:
                // Counts context elements and checks that emissions come from the collecting coroutine
                int intValue = ((Number) first).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key key = element.getKey();
                // Looks up the collect context's element under the same key, to be compared with
                // the element being folded in.
                CoroutineContext.Element collectElement = ((SafeCollector) this.owner).collectContext.get(key);
                // Jobs are not compared directly; the emission's job is walked up through its
                // parents so scope coroutines between it and the collecting job are skipped.
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job emissionJob = (Job) element;
                    while (true) {
                        if (emissionJob == null) {
                            break;
                        }
                        // Stops at the collecting job or at the first job that is not a
                        // ScopeCoroutine; only ScopeCoroutine layers are climbed via their parent
                        // handle.
                        if (emissionJob == collectJob || !(emissionJob instanceof ScopeCoroutine)) {
                            found = emissionJob;
                            break;
                        }
                        ChildHandle parentHandle = ((JobSupport) emissionJob).getParentHandle$kotlinx_coroutines_core();
                        if (parentHandle != null) {
                            emissionJob = parentHandle.getParent();
                        } else {
                            // Reaching a scope job with no parent ends the walk with found still
                            // null.
                            emissionJob = null;
                        }
                    }
                    // Example: emitting from a job launched inside the collector stops the walk at
                    // once on that non-scope job, which differs from collectJob, so the exception
                    // is thrown.
                    if (found != collectJob) {
                        throw new IllegalStateException((("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + found + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString()));
                    }
                    // A null collect job passes the check only when the walk ended without a job,
                    // and then the count is left unchanged.
                    if (collectJob != null) {
                        return Integer.valueOf(intValue + 1);
                    }
                    return Integer.valueOf(intValue);
                } else if (element == collectElement) {
                    return Integer.valueOf(intValue + 1);
                } else {
                    // A mismatched element yields Integer.MIN_VALUE; later steps add at most 1
                    // each, so the count stays hugely negative for the rest of the fold.
                    return Integer.MIN_VALUE;
                }
        }
    }
}
