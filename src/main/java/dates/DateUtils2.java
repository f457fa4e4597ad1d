package dates;

import java.time.LocalDate;

public final class DateUtils2 {

    /**
     * Today's weekday as stored in daystatus.day, e.g. "MONDAY".
     */
    public static String currentDay() {
        return LocalDate.now().getDayOfWeek().name();
    }
}
