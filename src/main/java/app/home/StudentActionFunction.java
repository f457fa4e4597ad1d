package app.home;

import androidx.lifecycle.j0_2;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.Student;

import java.util.Iterator;
import java.util.List;

import lh.e1_2;
import lh.j_2;
import lh.v0_2;
import lh.v_2;

import qh.t_2;

import ug.h_2;

import ph.n_2;

import dh.i_2;

import ch.p_2;

import core.a_2;

import qg.m_2;

import geofence.GeofenceChecker;

import app.home2.DashboardViewModel;

import app.pickup.PickupModeFragment;
import app.pickup.PickupViewModel;

/**
 * A two-argument function whose meaning depends on classId and on the type of owner.
 */
public final class StudentActionFunction extends i_2 implements p_2 {

    public final int classId;
    public final Object owner;

    public StudentActionFunction(int classId, Object owner) {
        super(2);
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final Object f(Object first, Object second) {
        m_2 unit = m_2.a;
        Object found = null;
        switch (classId) {
            case 0:
                String studentId = (String) first;
                boolean isChecked = (Boolean) second;
                a_2.j(studentId, "studentId");
                HomeFragment homeFragment = (HomeFragment) this.owner;
                int initialState = HomeFragment.INITIAL_STATE;
                DashboardViewModel dashboardViewModel = homeFragment.getDashboardViewModel();
                // Posts a new GeofenceChecker built from the student id and the checked state.
                dashboardViewModel.geofenceCheck.l(new GeofenceChecker(Boolean.TRUE, isChecked, studentId));
                return unit;
            case 1:
                Student student = (Student) first;
                boolean isClicked = (Boolean) second;
                a_2.j(student, "student");
                PickupModeFragment pickupModeFragment = (PickupModeFragment) this.owner;
                int initialValue = PickupModeFragment.INITIAL_VALUE;
                PickupViewModel viewModel = pickupModeFragment.getViewModel();
                List<Student> selectedStudents = viewModel.getSelectedStudents();
                // An empty selection counts as the same school. A selected student from another
                // school makes the whole action show an error and change nothing.
                boolean sameSchool = true;
                for (Student selected : selectedStudents) {
                    if (!a_2.a(selected.getSchoolId(), student.getSchoolId())) {
                        sameSchool = false;
                    }
                }
                if (sameSchool) {
                    j0_2 students = viewModel.students;
                    List list = (List) students.d();
                    if (list != null) {
                        // Only the first student whose id matches gets the clicked state.
                        Iterator it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                found = null;
                                break;
                            }
                            Object next = it.next();
                            Student candidate = (Student) next;
                            if (a_2.a(candidate.getId(), student.getId())) {
                                found = next;
                                break;
                            }
                        }
                        Student match = (Student) found;
                        if (match != null) {
                            match.setIsClicked(isClicked);
                        }
                    }
                    // The current value is passed back to j even when the list is null or no
                    // student matched.
                    students.j(students.d());
                    // True only when students are selected and none uses the default or bus queue mode
                    List<Student> selectedStudents2 = viewModel.getSelectedStudents();
                    // With an empty selection this stays false. For example, two selected students
                    // where one uses BUS also give false.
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
                    viewModel.errorMessage.l(R.string.add_or_edit_early_release_add_student_of_same_school);
                }
                return unit;
            default:
                // Counts context elements and checks that emissions come from the collecting coroutine
                int intValue = ((Number) first).intValue();
                h_2 element = (h_2) second;
                ug.i_2 key = element.getKey();
                h_2 collectElement = ((n_2) this.owner).i0.x(key);
                // For the job key, the emitting job's parents are followed while they are t_2
                // instances, until the collector's job or a job of another kind is reached.
                if (key == v_2.X) {
                    v0_2 collectJob = (v0_2) collectElement;
                    v0_2 emissionJob = (v0_2) element;
                    while (true) {
                        if (emissionJob == null) {
                            break;
                        }
                        if (emissionJob == collectJob || !(emissionJob instanceof t_2)) {
                            found = emissionJob;
                            break;
                        }
                        j_2 parentHandle = (j_2) e1_2.X.get((e1_2) emissionJob);
                        if (parentHandle != null) {
                            emissionJob = parentHandle.getParent();
                        } else {
                            emissionJob = null;
                        }
                    }
                    // Reaching any job other than the collector's means the emission came from
                    // another coroutine, and this throws IllegalStateException.
                    if (found != collectJob) {
                        throw new IllegalStateException((("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + found + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString()));
                    }
                    // A job element counts only when the collector's context has a job.
                    if (collectJob != null) {
                        return Integer.valueOf(intValue + 1);
                    }
                    return Integer.valueOf(intValue);
                } else if (element == collectElement) {
                    return Integer.valueOf(intValue + 1);
                } else {
                    // An element that differs from the collector's yields Integer.MIN_VALUE
                    // instead of a count.
                    return Integer.MIN_VALUE;
                }
        }
    }
}
