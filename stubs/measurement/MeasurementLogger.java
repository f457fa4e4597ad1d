// Stand-in for play-services-measurement's logger (not served): the warn and info levels, to logcat.
package measurement;

import android.util.Log;

public class MeasurementLogger {
    public final Level warn = new Level(Log.WARN);
    public final Level info = new Level(Log.INFO);

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
