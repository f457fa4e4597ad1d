/*
 * Holds the suspended state of PickupViewModel.changeScheduleQueueModes. Its public fields are not
 * written here; they are left for that function, which receives this object each time the
 * coroutine resumes.
 */
package app.pickup;

import java.util.Iterator;
import java.util.List;

import app.coroutines.CoroutineContinuation;
import app.coroutines.impl.ContinuationBase;

public final class LoadPickupModesContinuation extends ContinuationBase {
    public PickupViewModel owner;
    public List students;
    public List pending;
    public Iterator iterator;
    public List result;
    public Object rawResult;
    public int label;

    public final PickupViewModel viewModel;

    public LoadPickupModesContinuation(PickupViewModel pickupViewModel, CoroutineContinuation continuation) {
        super(continuation);
        this.viewModel = pickupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        // Sets the top bit of label while keeping its lower bits. It then re-enters
        // changeScheduleQueueModes with this same object, which holds the stored result.
        this.label |= Integer.MIN_VALUE;
        return PickupViewModel.changeScheduleQueueModes(this.viewModel, this);
    }
}
