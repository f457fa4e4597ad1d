/*
 * Builds an int table once, at class load, indexed by QueueModeType ordinal. Each of the six
 * listed constants gets a case number from 1 to 6.
 */
package app.core;

import com.valsavel.mobileapp.domain.model.QueueModeType;

// Maps QueueModeType ordinals to the case numbers used by switches over the enum.
public abstract class QueueModeSwitchMap {
    public static final int[] $SwitchMap$com$valsavel$mobileapp$domain$model$QueueModeType;

    static {
        // The table is sized from the enum at run time, so the slot of any constant not listed
        // stays 0. Each store is wrapped so that a constant missing at run time leaves its slot at
        // 0 instead of failing class initialisation.
        int[] map = new int[QueueModeType.values().length];
        try {
            map[QueueModeType.EARLY_RELEASE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[QueueModeType.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[QueueModeType.ABSENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[QueueModeType.WALK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[QueueModeType.AFTERCARE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[QueueModeType.BUS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$valsavel$mobileapp$domain$model$QueueModeType = map;
    }
}
