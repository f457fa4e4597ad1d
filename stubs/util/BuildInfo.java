// Stands in for media3's Util (not served): the device SDK level and the ceiling binary search.
package util;

import android.os.Build;

import java.util.Arrays;

public final class BuildInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
    // media3's own name for the same level.
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private BuildInfo() {
    }

    /** Index of the first element above value (at or above it when inclusive); array.length when there is none. */
    public static int binarySearch(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        if (inclusive) {
            while (index > 0 && array[index - 1] == value) {
                index--;
            }
            return index;
        }
        while (++index < array.length && array[index] == value) {
        }
        return index;
    }
}
