/*
 * Provides level-gated wrappers over android.util.Log, each forwarding only when logLevel is at or
 * below its own level. logLevel is a mutable static shared by all callers and starts at WARN, so
 * verbose and debug output is dropped until it is lowered.
 */
package app.analytics;

import android.util.Log;

public abstract class AppLog {
    public static int logLevel = Log.WARN;

    public static boolean isLoggable(int level) {
        // Android levels rise from VERBOSE to ERROR, so with logLevel at WARN only warn and error
        // calls pass.
        return logLevel <= level;
    }

    public static void verbose(String tag, String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, message);
        }
    }

    public static void warn(String tag, String message, Throwable th) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, message, th);
        }
    }

    public static void error(String tag, String message) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, message);
        }
    }

    public static void errorWithThrowable(String tag, String message, Throwable th) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, message, th);
        }
    }
}
