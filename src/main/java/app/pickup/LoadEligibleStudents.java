/*
 * A coroutine body that fills the pickup view model's student list for early release. It reads the
 * authorized students from the repository and keeps those whose getDriverChild is TRUE. It then
 * publishes buildEarlyReleaseStudents applied to those students and the current early releases.
 * Any exception posts the general error string id instead, and the student list keeps its previous
 * value. Nothing in the body suspends, so the whole load runs as soon as the coroutine starts.
 */
package app.pickup;

import androidx.lifecycle.MutableLiveData;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.Student;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import core.Checks;

public final class LoadEligibleStudents extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PickupViewModel viewModel;

    public LoadEligibleStudents(PickupViewModel pickupViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = pickupViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadEligibleStudents(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh instance bound to the given continuation, so each launch runs its
        // own copy with the same view model.
        LoadEligibleStudents loadEligibleStudents = (LoadEligibleStudents) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadEligibleStudents.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PickupViewModel model = this.viewModel;
        // Rethrows if the coroutine was resumed with a failure, before any repository call is
        // made.
        ResultKt.throwOnFailure(obj);
        try {
            ArrayList foundStudents = model.getStudentRepository().getAuthorizedStudents();
            MutableLiveData students = (MutableLiveData) model.getStudentsView();
            // Only students eligible for early release are listed
            ArrayList eligibleStudents = new ArrayList<>();
            for (Object student : foundStudents) {
                if (Checks.areEqual(((Student) student).getDriverChild(), Boolean.TRUE)) {
                    eligibleStudents.add(student);
                }
            }
            // setValue must run on the main thread. This coroutine is launched in viewModelScope
            // from the pickup mode callback, and that scope dispatches on the main thread.
            students.setValue(model.buildEarlyReleaseStudents(eligibleStudents, model.getEarlyReleases()));
        } catch (Exception e) {
            // The resource id is wrapped in an event and posted.
            model.getErrorMessageView().postEvent(new Integer(R.string.general_error));
        }
        return Unit.INSTANCE;
    }
}
