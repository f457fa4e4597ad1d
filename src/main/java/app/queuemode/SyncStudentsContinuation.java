/*
 * Stores the suspended state of RemoveScheduleForTodayViewModel.removeStudentFromQueue between
 * resumptions. On resume it records the result, sets the top bit of label and calls
 * removeStudentFromQueue again, passing this object.
 */
package app.queuemode;

// Suspension state for RemoveScheduleForTodayViewModel.removeStudentFromQueue.
public final class SyncStudentsContinuation extends coroutine.ContinuationBase {
    public RemoveScheduleForTodayViewModel viewModel;
    public Object result;
    public int label;
    public final RemoveScheduleForTodayViewModel owner;

    public SyncStudentsContinuation(RemoveScheduleForTodayViewModel owner, ug.Continuation t) {
        super(t);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        // OR-ing in the sign bit keeps label's lower bits intact; for example, a label of 2
        // becomes -2147483646.
        this.label = -2147483648 | this.label;
        return RemoveScheduleForTodayViewModel.removeStudentFromQueue(this.owner, null, this);
    }
}
