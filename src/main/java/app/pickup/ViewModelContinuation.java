/*
 * Holds the suspended state of PickupViewModel.removeQueueStudent. The public fields are left for
 * that function, which receives this object when the coroutine resumes.
 */
package app.pickup;

import app.coroutines.CoroutineContinuation;
import app.coroutines.impl.ContinuationBase;

public final class ViewModelContinuation extends ContinuationBase {
    public PickupViewModel pickupModel;
    public Object result;
    public int label;

    public final PickupViewModel viewModel;

    public ViewModelContinuation(PickupViewModel pickupViewModel, CoroutineContinuation continuation) {
        super(continuation);
        this.viewModel = pickupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the lower bits, then re-enters removeQueueStudent
        // with both data arguments null.
        this.label |= Integer.MIN_VALUE;
        return PickupViewModel.removeQueueStudent(this.viewModel, null, null, this);
    }
}
