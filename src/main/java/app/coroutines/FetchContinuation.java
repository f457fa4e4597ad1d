/*
 * Resumable frame for FileStore.fetch. Resuming saves the value in input, sets the sign bit of
 * labelBits and re-enters fetch with this object, with owner kept as saved state.
 */
package app.coroutines;

import continuations.ContinuationBase;
import ug.Continuation;

public final class FetchContinuation extends ContinuationBase {
    public final FileStore outer;
    public int labelBits;
    public FileStore owner;
    public Object input;

    public FetchContinuation(FileStore outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.fetch(this);
    }
}
