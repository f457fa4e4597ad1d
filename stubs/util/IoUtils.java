// Stand-in for Flurry's IO utils (not served): closing a stream without throwing.
package util;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
    public static void closeQuietly(Object stream) {
        if (stream instanceof Closeable) {
            try {
                ((Closeable) stream).close();
            } catch (IOException ignored) {
            }
        }
    }
}
