/*
 * Resumable frame for FileStore.transform. On resume it stores the value in input, sets the sign
 * bit of labelBits and re-enters transform with itself; first and second keep two values across
 * the suspension.
 */
package app.coroutines;

import continuations.ContinuationBase;
import ug.Continuation;

public final class PairContinuation extends ContinuationBase {
    public final FileStore outer;
    public int labelBits;
    public Object first;
    public Object second;
    public Object input;

    public PairContinuation(FileStore outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.transform(this);
    }
}
