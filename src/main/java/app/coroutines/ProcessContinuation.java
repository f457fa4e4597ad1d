/*
 * Resumable frame for the static Converters.convert. On resume it stores the value, sets the sign
 * bit of labelBits and calls convert with the captured Converters, two nulls and itself. buffer
 * and iterator can keep convert's progress across suspensions.
 */
package app.coroutines;

import java.io.Serializable;
import java.util.Iterator;
import continuations.ContinuationBase;
import converters.Converters;
import ug.Continuation;

public final class ProcessContinuation extends ContinuationBase {
    public final Converters outer;
    public int labelBits;
    public Serializable buffer;
    public Iterator iterator;
    public Object input;

    public ProcessContinuation(Converters outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.labelBits |= Integer.MIN_VALUE;
        return Converters.convert(this.outer, null, null, this);
    }
}
