/*
 * Adapts two byte targets to the OutputStream API by switching on mode in every method. Writes go
 * straight to the wrapped FileOutputStream or BufferedSink, but close never closes the target and
 * flush only reaches the file. Callers therefore stay responsible for closing the target and, in
 * sink mode, for flushing it.
 */
package app.coroutines;

import okio.BufferedSink;
import core.Checks;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Exposes a FileOutputStream (mode 0) or a BufferedSink (mode 1) as an OutputStream. The constructor
 * used fixes the mode.
 */
public final class WrappingOutputStream extends OutputStream {
    public final int mode;
    public final Object target;

    public WrappingOutputStream(BufferedSink s) {
        super();
        this.mode = 1;
        this.target = s;
    }

    public WrappingOutputStream(FileOutputStream a) {
        super();
        this.mode = 0;
        this.target = a;
    }

    @Override
    public final void write(int b) throws IOException {
        // Both targets keep only the low eight bits of b.
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                ((FileOutputStream) obj).write(b);
                return;
            default:
                ((BufferedSink) obj).writeByte(b);
                return;
        }
    }

    /**
     * Does nothing, so closing this wrapper leaves the file or sink open and usable.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void flush() throws IOException {
        // Sink mode returns without flushing, so bytes can stay buffered in the BufferedSink until
        // its owner flushes it.
        switch (this.mode) {
            case 0:
                ((FileOutputStream) this.target).flush();
                return;
            default:
                return;
        }
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        switch (this.mode) {
            case 0:
                Checks.checkParameter(bytes, "b");
                ((FileOutputStream) this.target).write(bytes);
                return;
            default:
                // OutputStream.write(byte[]) delegates to write(bytes, 0, bytes.length), so sink
                // mode still reaches BufferedSink.write below.
                super.write(bytes);
                return;
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                Checks.checkParameter(bytes, "bytes");
                ((FileOutputStream) obj).write(bytes, offset, length);
                return;
            default:
                Checks.checkParameter(bytes, "data");
                ((BufferedSink) obj).write(bytes, offset, length);
                return;
        }
    }

    @Override
    public final String toString() {
        // Sink mode prints the wrapped sink followed by .outputStream(); file mode falls back to
        // Object's default text.
        switch (this.mode) {
            case 1:
                return this.target + ".outputStream()";
            default:
                return super.toString();
        }
    }
}
