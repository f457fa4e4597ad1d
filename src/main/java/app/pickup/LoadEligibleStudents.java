package app.pickup;

import androidx.lifecycle.j0_2;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.Student;

import java.util.ArrayList;

import app.core.UnitValue;
import app.coroutines.CoroutineContinuation;
import app.coroutines.impl.SuspendBlock;
import app.extensions.CoroutineScopeType;
import app.functions.BinaryInvocable;
import app.results.ResultUtils;
import core.Checks;

/**
 * Has no suspension point, so one invokeSuspend call does all the work.
 */
public final class LoadEligibleStudents extends SuspendBlock implements BinaryInvocable {
    public final PickupViewModel viewModel;

    public LoadEligibleStudents(PickupViewModel pickupViewModel, CoroutineContinuation continuation) {
        super(2, continuation);
        this.viewModel = pickupViewModel;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        return new LoadEligibleStudents(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a fresh copy built by create, started with the unit value.
        LoadEligibleStudents loadEligibleStudents = (LoadEligibleStudents) create((CoroutineScopeType) obj, (CoroutineContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        loadEligibleStudents.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PickupViewModel model = this.viewModel;
        // A failure handed in is rethrown before any student is read.
        ResultUtils.throwOnFailure(obj);
        try {
            ArrayList foundStudents = model.studentRepository.getStudents();
            j0_2 students = model.students;
            // Only students eligible for early release are listed
            ArrayList eligibleStudents = new ArrayList<>();
            for (Object student : foundStudents) {
                // A null eligibility flag excludes the student; only an explicit TRUE is kept.
                if (Checks.areEqual(((Student) student).isEarlyReleaseEligible(), Boolean.TRUE)) {
                    eligibleStudents.add(student);
                }
            }
            students.j(PickupViewModel.buildEarlyReleaseStudents(model, eligibleStudents, model.earlyReleases));
        } catch (Exception e) {
            // Any exception from loading or building the list puts general_error on errorMessage
            // and leaves students unchanged.
            model.errorMessage.l(new Integer(R.string.general_error));
        }
        return UnitValue.INSTANCE;
    }
}
