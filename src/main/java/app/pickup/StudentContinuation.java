/*
 * Holds the suspended state of PickupViewModel.loadStudent. The public fields are left for
 * loadStudent, which receives this object whenever the coroutine resumes.
 */
package app.pickup;

import com.valsavel.mobileapp.domain.model.Student;

import app.coroutines.CoroutineContinuation;
import app.coroutines.impl.ContinuationBase;

public final class StudentContinuation extends ContinuationBase {
    public Student student;
    public Object result;
    public int label;

    public final PickupViewModel viewModel;

    public StudentContinuation(PickupViewModel pickupViewModel, CoroutineContinuation continuation) {
        super(continuation);
        this.viewModel = pickupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the lower bits, then calls loadStudent again with
        // null as the student argument.
        this.label |= Integer.MIN_VALUE;
        return PickupViewModel.loadStudent(this.viewModel, null, this);
    }
}
