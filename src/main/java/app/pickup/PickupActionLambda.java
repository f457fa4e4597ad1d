/*
 * Handles the two per-student actions that QueueModeAdapter reports, each of which receives two
 * arguments. Kind 0 looks up the student's schedule entry for a queue mode type and posts it to
 * the view model. Every other kind opens a remove-for-today dialog for the student. Both return
 * Unit, as a Kotlin Function2 must.
 */
package app.pickup;

import android.os.Bundle;

import app.queuemode.RemoveScheduleForTodayFragment;

import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.ScheduleQueueModeStudent;
import com.valsavel.mobileapp.domain.model.Student;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import core.Checks;
import kotlin.Unit;

public final class PickupActionLambda extends Lambda implements Function2 {
    // Selects which of the fragment's callbacks this instance performs.
    public final int kind;
    /**
     * Used to reach the view model and the child fragment manager.
     */
    public final ChangePickupFragment fragment;

    public PickupActionLambda(ChangePickupFragment changePickupFragment, int i10) {
        super(2);
        this.kind = i10;
        this.fragment = changePickupFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                QueueModeType queueModeType = (QueueModeType) obj2;
                Checks.checkNotNullParameter(str, "studentId");
                int i10 = ChangePickupFragment.fragmentId;
                StudentPickupViewModel viewModel = this.fragment.getViewModel();
                viewModel.getClass();
                // getModeStudents may return null, and then nothing is posted.
                List modeStudents = viewModel.getModeStudents(queueModeType);
                if (modeStudents != null) {
                    // Searches linearly for the first entry whose student id equals studentId.
                    // Example: with ids A, B and C and studentId B, the loop stops at the second
                    // entry. With no match, found stays null and nothing is posted.
                    Iterator it = modeStudents.iterator();
                    Object found;
                    while (true) {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        Object next = it.next();
                        if (Checks.areEqual(((ScheduleQueueModeStudent) next).getStudent().getId(), str)) {
                            found = next;
                            break;
                        }
                    }
                    ScheduleQueueModeStudent scheduleQueueModeStudent = (ScheduleQueueModeStudent) found;
                    if (scheduleQueueModeStudent != null) {
                        // Posted as an event on mutableRefresh, rather than opening a dialog from
                        // here.
                        viewModel.mutableRefresh.postEvent(scheduleQueueModeStudent);
                    }
                }
                break;

            default:
                Student student = (Student) obj;
                QueueModeType queueModeType2 = (QueueModeType) obj2;
                Checks.checkNotNullParameter(student, "student");
                int i11 = ChangePickupFragment.fragmentId;
                ChangePickupFragment changePickupFragment = this.fragment;
                // The tag check keeps a second tap from stacking another dialog while one is
                // already shown.
                if (changePickupFragment.getChildFragmentManager().findFragmentByTag("RemoveScheduleForTodayFragment") == null) {
                    RemoveScheduleForTodayFragment removeScheduleForTodayFragment = new RemoveScheduleForTodayFragment();
                    Bundle bundle = new Bundle();
                    // The dialog reads its student and queue mode type from these arguments. The
                    // type is not null-checked, so it may be stored as null.
                    bundle.putParcelable("student", student);
                    bundle.putSerializable("queueModeType", queueModeType2);
                    removeScheduleForTodayFragment.setArguments(bundle);
                    removeScheduleForTodayFragment.show(changePickupFragment.getChildFragmentManager(), "RemoveScheduleForTodayFragment");
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
