/*
 * Resumable frame for SyncWorker.sync. On resume it saves the incoming value in input, sets the
 * sign bit of labelBits and calls sync again with null and itself; the other fields hold sync's
 * state across suspensions.
 */
package app.coroutines;

import continuations.ContinuationBase;
import ug.Continuation;
import lambdas.SyncState;

public final class DispatchContinuation extends ContinuationBase {
    public final SyncWorker outer;
    public int labelBits;
    public Object first;
    public Object second;
    public SyncState step;
    public FileStore owner;
    public Object input;
    public Object result;

    public DispatchContinuation(SyncWorker outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.sync(null, this);
    }
}
