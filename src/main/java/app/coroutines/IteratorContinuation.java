/*
 * Resumable frame for FileStore.sweep. On resume the incoming value goes into element rather than
 * an input field, the sign bit of labelBits is set, and sweep is re-entered with itself. iterator,
 * key, entry and item can hold the loop's position across suspensions.
 */
package app.coroutines;

import java.io.Serializable;
import java.util.Iterator;
import continuations.ContinuationBase;
import ug.Continuation;

public final class IteratorContinuation extends ContinuationBase {
    public final FileStore outer;
    public int labelBits;
    public Object element;
    public Object value;
    public Iterator iterator;
    public Serializable key;
    public FileStore owner;
    public SyncWorker entry;
    public Object item;

    public IteratorContinuation(FileStore outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.element = value;
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.sweep(this);
    }
}
