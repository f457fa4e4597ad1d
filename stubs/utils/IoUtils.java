// Stands in for internal utilities of the Flurry Analytics SDK (com.flurry.android:analytics, not served): quiet closing and the performance-metrics switch.
package utils;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
    /** Performance metrics that are on, as flags (16 = cold start). */
    public static int enabledMetrics = 16;

    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static boolean isEnabled(int metric) {
        return (enabledMetrics & metric) != 0;
    }
}
