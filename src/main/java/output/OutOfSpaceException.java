package output;

import java.io.IOException;

/**
 * Indicates that a CodedOutputStream wrapping a flat byte array ran out
 * of space.
 */
public final class OutOfSpaceException extends IOException {
    public OutOfSpaceException(int i, String s, IndexOutOfBoundsException e) {
        // Only kind 3 appends the detail here, and a null detail shows as "null". Every other kind
        // appends it with string concatenation instead.
        super(i == 3 ? "CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(String.valueOf(s)) : "CodedOutputStream was writing to a flat byte array and ran out of space.: " + s, e);
    }

    public OutOfSpaceException(IndexOutOfBoundsException e) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", e);
    }

    public OutOfSpaceException() {
    }

    public OutOfSpaceException(Throwable e) {
        super(e);
    }
}
