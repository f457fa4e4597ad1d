package scheduling;

import com.valsavel.mobileapp.domain.model.ScheduledDismissals;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Rules about a student's scheduled dismissals (days named upper-case in English, e.g. "MONDAY").
 */
public final class DismissalUtils {
    private static final String[] DAY_NAMES = {"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};

    private DismissalUtils() {
    }

    /**
     * True when one of the scheduled dismissals covers today. A null list or null days never do.
     */
    public static boolean hasScheduledDismissal(List<ScheduledDismissals> scheduledDismissals) {
        if (scheduledDismissals == null) {
            return false;
        }
        String today = DAY_NAMES[Calendar.getInstance(Locale.US).get(Calendar.DAY_OF_WEEK) - 1];
        for (ScheduledDismissals dismissal : scheduledDismissals) {
            List days = dismissal.getDaysOfWeek();
            if (days != null && days.contains(today)) {
                return true;
            }
        }
        return false;
    }
}
