package dates;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers of the app. The backend sends dates as "yyyy-MM-dd'T'HH:mm:ss" or "yyyy-MM-dd" and
 * times as "HH:mm".
 */
public final class DateUtils2 {
    private DateUtils2() {
    }

    /**
     * Today's weekday as stored in daystatus.day, e.g. "MONDAY".
     */
    public static String currentDay() {
        return LocalDate.now().getDayOfWeek().name();
    }

    // The same day under the names the pickup screens call it.
    public static String currentDayName() {
        return currentDay();
    }

    public static String currentDayOfWeek() {
        return currentDay();
    }

    /** currentDay under the home screen's name. */
    public static String today() {
        return currentDay();
    }

    /** True for a time within the ten minutes before now, the geofence check interval. */
    public static boolean isRecent(long timeMillis) {
        long age = System.currentTimeMillis() - timeMillis;
        return age >= 0 && age < TimeUnit.MINUTES.toMillis(10L);
    }

    public static boolean isToday(long timeMillis) {
        return DateUtils.isToday(timeMillis);
    }

    public static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    public static String format(String pattern, long timeMillis) {
        return formatDate(pattern, timeMillis);
    }

    public static String formatDate(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeMillis));
    }

    /**
     * A day label such as "Tuesday, December 15".
     */
    public static String format(Date date) {
        return new SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(date);
    }

    /**
     * The backend's date-time or date string, or null when it is neither.
     */
    public static Date parseDate(String value) {
        if (value == null) {
            return null;
        }
        String pattern = value.length() > 10 ? "yyyy-MM-dd'T'HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The date in the device's medium format followed by the time: the given one, else the date's
     * own time when it has one. A status event passes its time zone and its time instead, which
     * give the date and time in the device's formats. Anything else is shown as it came.
     */
    public static String formatDateTime(Context context, String date, String time) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            Date event = parseStatus(time, date);
            if (event != null) {
                return DateFormat.getMediumDateFormat(context).format(event) + " " + DateFormat.getTimeFormat(context).format(event);
            }
            return time.isEmpty() ? date : date + " " + time;
        }
        String text = DateFormat.getMediumDateFormat(context).format(parsed);
        if (!time.isEmpty()) {
            return text + " " + time;
        }
        return date.length() > 10 ? text + " " + DateFormat.getTimeFormat(context).format(parsed) : text;
    }

    /**
     * A status change's time of day in the device's format and time zone. The backend writes the
     * time ("yyyy-MM-dd'T'HH:mm:ss") in the given time zone, the device's when empty. A time that
     * does not parse is shown as it came.
     */
    public static String formatStatus(Context context, String time, String timeZone) {
        Date parsed = parseStatus(time, timeZone);
        return parsed == null ? time : DateFormat.getTimeFormat(context).format(parsed);
    }

    /** A status change's time written in the given time zone, the device's when empty; null when it does not parse. */
    private static Date parseStatus(String time, String timeZone) {
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        if (!timeZone.isEmpty()) {
            parser.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        try {
            return parser.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    // A status history event's time as its row holder calls it: the event's timeEvent is the time zone of its time.
    public static String formatTimeEvent(Context context, String timeZone, String time) {
        return formatStatus(context, time, timeZone);
    }

    public static String formatSchoolHour(Context context, String date, String time) {
        return formatDateTime(context, date, time);
    }

    public static String formatDate(Context context, String date, String time) {
        return formatDateTime(context, date, time);
    }
}
