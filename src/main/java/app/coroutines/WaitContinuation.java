/*
 * Resumable frame for Processor.process. On resume it records the value, sets the sign bit of
 * labelBits and calls process again with null and itself.
 */
package app.coroutines;

import continuations.ContinuationBase;
import ug.Continuation;

public final class WaitContinuation extends ContinuationBase {
    public final Processor owner;
    public int labelBits;
    public Object input;

    public WaitContinuation(Processor owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
