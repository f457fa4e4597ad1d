/*
 * Holds the suspended state of PickupViewModel.changeQueueModes. The public fields are left for
 * that method, which receives this object when the coroutine resumes.
 */
package app.pickup;

import java.util.List;

import app.coroutines.CoroutineContinuation;
import app.coroutines.impl.ContinuationBase;

public final class LoadStudentsContinuation extends ContinuationBase {
    public PickupViewModel owner;
    public List students;
    public Object result;
    public int label;

    public final PickupViewModel viewModel;

    public LoadStudentsContinuation(PickupViewModel pickupViewModel, CoroutineContinuation continuation) {
        super(continuation);
        this.viewModel = pickupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the lower bits before changeQueueModes is re-entered
        // with null as its first argument.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.changeQueueModes(null, this);
    }
}
