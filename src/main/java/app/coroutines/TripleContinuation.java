/*
 * Resumable frame for FileStore.merge. Resuming stores the value in input, sets the sign bit of
 * labelBits and re-enters merge with itself and two nulls; first and second keep merge's values
 * across the suspension.
 */
package app.coroutines;

import continuations.ContinuationBase;
import ug.Continuation;

public final class TripleContinuation extends ContinuationBase {
    public final FileStore outer;
    public int labelBits;
    public FileStore owner;
    public Object input;
    public Object first;

    public Object second;

    public TripleContinuation(FileStore outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.merge(this, null, null);
    }
}
