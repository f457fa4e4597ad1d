/*
 * Resumable frame for FileStore.write. On resume it records the value, sets the sign bit of
 * labelBits and calls write again with null and itself. The two output-stream fields and the file
 * field can carry write's open resources across the suspension.
 */
package app.coroutines;

import java.io.File;
import java.io.FileOutputStream;
import continuations.ContinuationBase;
import ug.Continuation;

public final class FileWriteContinuation extends ContinuationBase {
    public final FileStore outer;
    public int labelBits;
    public FileStore owner;
    public Object input;
    public FileOutputStream tempStream;
    public FileOutputStream stream;
    public File file;

    public FileWriteContinuation(FileStore outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.write(null, this);
    }
}
