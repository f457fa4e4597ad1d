package app.coroutine;

import com.valsavel.mobileapp.R;

import java.util.Map;

import app.base.AnalyticsParam;

import app.collections.PhoneNumberFormatter;

/**
 * Maps upper-case English day names to full and short label resources. Both maps share the same
 * seven keys.
 */
public abstract class DayNames {
    public static final Map fullDayNames = PhoneNumberFormatter.toMap(new AnalyticsParam("MONDAY", Integer.valueOf(R.string.full_day_monday)), new AnalyticsParam("TUESDAY", Integer.valueOf(R.string.full_day_tuesday)), new AnalyticsParam("WEDNESDAY", Integer.valueOf(R.string.full_day_wednesday)), new AnalyticsParam("THURSDAY", Integer.valueOf(R.string.full_day_thursday)), new AnalyticsParam("FRIDAY", Integer.valueOf(R.string.full_day_friday)), new AnalyticsParam("SATURDAY", Integer.valueOf(R.string.full_day_saturday)), new AnalyticsParam("SUNDAY", Integer.valueOf(R.string.full_day_sunday)));
    public static final Map shortDayNames = PhoneNumberFormatter.toMap(new AnalyticsParam("MONDAY", Integer.valueOf(R.string.day_monday)), new AnalyticsParam("TUESDAY", Integer.valueOf(R.string.day_tuesday)), new AnalyticsParam("WEDNESDAY", Integer.valueOf(R.string.day_wednesday)), new AnalyticsParam("THURSDAY", Integer.valueOf(R.string.day_thursday)), new AnalyticsParam("FRIDAY", Integer.valueOf(R.string.day_friday)), new AnalyticsParam("SATURDAY", Integer.valueOf(R.string.day_saturday)), new AnalyticsParam("SUNDAY", Integer.valueOf(R.string.day_sunday)));

    /**
     * The lookup is case-sensitive. Any key that is not one of the seven names, such as "monday",
     * returns the short Monday label, even when abbreviated is false.
     */
    public static final int dayLabelRes(String day, boolean abbreviated) {
        Integer labelRes = (Integer) (abbreviated ? shortDayNames : fullDayNames).get(day);
        return labelRes != null ? labelRes.intValue() : R.string.day_monday;
    }
}
