/*
 * Maps each QueueModeType ordinal to a branch number: ABSENT to 1, AFTERCARE to 2, WALK to 3, and
 * every other constant to 0.
 */
package app.queuemode;

import com.valsavel.mobileapp.domain.model.QueueModeType;

public abstract class QueueModeOrdinalMap {
    public static final int[] mapping;

    static {
        mapping = new int[QueueModeType.values().length];
        // Each entry has its own try, so a constant missing at run time only leaves its slot at 0
        // and does not stop the others.
        try {
            mapping[QueueModeType.ABSENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[QueueModeType.AFTERCARE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[QueueModeType.WALK.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
