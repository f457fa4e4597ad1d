/*
 * Resumable frame for FileStore.readStream. On resume it records the value, sets the sign bit of
 * labelBits and re-enters readStream with itself; stream can keep the open FileInputStream across
 * the suspension.
 */
package app.coroutines;

import java.io.FileInputStream;
import continuations.ContinuationBase;
import ug.Continuation;

public final class FileReadContinuation extends ContinuationBase {
    public final FileStore outer;
    public int labelBits;
    public FileStore owner;
    public FileInputStream stream;
    public Object input;

    public FileReadContinuation(FileStore outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.readStream(this);
    }
}
