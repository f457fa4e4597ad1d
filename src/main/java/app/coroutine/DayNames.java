/*
 * Maps upper-case weekday names such as "MONDAY" to Android string resource ids, with one map for
 * full labels and one for short labels, and turns a day name into a label id. dayLabelRes picks
 * the map by the abbreviated flag and looks the name up, and format only forwards to it. A name
 * found in neither map falls back to the short Monday label.
 */
package app.coroutine;

import com.valsavel.mobileapp.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class DayNames {
    public static final Map fullDayNames = MapsKt.mapOf(new Pair("MONDAY", Integer.valueOf(R.string.full_day_monday)), new Pair("TUESDAY", Integer.valueOf(R.string.full_day_tuesday)), new Pair("WEDNESDAY", Integer.valueOf(R.string.full_day_wednesday)), new Pair("THURSDAY", Integer.valueOf(R.string.full_day_thursday)), new Pair("FRIDAY", Integer.valueOf(R.string.full_day_friday)), new Pair("SATURDAY", Integer.valueOf(R.string.full_day_saturday)), new Pair("SUNDAY", Integer.valueOf(R.string.full_day_sunday)));
    // The full names under the name the rostering sheet reads.
    public static final Map BY_DAY = fullDayNames;
    public static final Map shortDayNames = MapsKt.mapOf(new Pair("MONDAY", Integer.valueOf(R.string.day_monday)), new Pair("TUESDAY", Integer.valueOf(R.string.day_tuesday)), new Pair("WEDNESDAY", Integer.valueOf(R.string.day_wednesday)), new Pair("THURSDAY", Integer.valueOf(R.string.day_thursday)), new Pair("FRIDAY", Integer.valueOf(R.string.day_friday)), new Pair("SATURDAY", Integer.valueOf(R.string.day_saturday)), new Pair("SUNDAY", Integer.valueOf(R.string.day_sunday)));

    /**
     * The lookup is exact and case-sensitive. For example, "monday" misses and returns
     * R.string.day_monday even when abbreviated is false, so the caller gets a short label.
     */
    public static final int dayLabelRes(String day, boolean abbreviated) {
        Integer labelRes = (Integer) (abbreviated ? shortDayNames : fullDayNames).get(day);
        return labelRes != null ? labelRes.intValue() : R.string.day_monday;
    }

    public static final int format(String day, boolean abbreviated) {
        return dayLabelRes(day, abbreviated);
    }
}
