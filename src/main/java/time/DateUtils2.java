package time;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import java.util.concurrent.TimeUnit;

/**
 * Time checks of the geofence and student-status code.
 */
public final class DateUtils2 {
    private DateUtils2() {
    }

    /** True for a time within the ten minutes before now, the geofence check interval. */
    public static boolean isRecent(long timeMillis) {
        long age = System.currentTimeMillis() - timeMillis;
        return age >= 0 && age < TimeUnit.MINUTES.toMillis(10L);
    }

    public static boolean isToday(long timeMillis) {
        return DateUtils.isToday(timeMillis);
    }

    public static String formatDate(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeMillis));
    }
}
