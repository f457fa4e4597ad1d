// Stand-in for CameraX's Logger (camera-core is not served): debug and error lines to logcat.
package app.analytics;

import android.util.Log;

public final class Logger2 {
    public static void log(String tag, String message, Throwable t) {
        Log.d(tag, message, t);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
