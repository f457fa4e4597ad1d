/*
 * Maps each QueueModeType ordinal to a branch number: ABSENT to 1, WALK to 2, AFTERCARE to 3, and
 * every other constant to 0. The order differs from QueueModeOrdinalMap.
 */
package app.queuemode;

import com.valsavel.mobileapp.domain.model.QueueModeType;

public abstract class ScheduleModeOrdinalMap {
    public static final int[] mapping;

    static {
        mapping = new int[QueueModeType.values().length];
        try {
            mapping[QueueModeType.ABSENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        // A constant that is missing at run time only leaves its own slot at 0.
        try {
            mapping[QueueModeType.WALK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[QueueModeType.AFTERCARE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
