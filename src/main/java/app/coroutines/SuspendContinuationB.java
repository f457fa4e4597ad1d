/*
 * Resumable frame for the static FileStore.handleUpdate. On resume it records the value, sets the
 * sign bit of labelBits and calls handleUpdate with the source store, null and itself; job and
 * resultValue can carry state across the suspension.
 */
package app.coroutines;

import continuations.ContinuationBase;
import ug.Continuation;
import jobs.Job;

public final class SuspendContinuationB extends ContinuationBase {
    public final FileStore source;
    public int labelBits;
    public Object resultValue;
    public FileStore owner;
    public Job job;
    public Object input;

    public SuspendContinuationB(FileStore source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.labelBits |= Integer.MIN_VALUE;
        return FileStore.handleUpdate(this.source, null, this);
    }
}
