/*
 * Builds a static table with one slot per entry of a clone of Category.codes, filling positions 0,
 * 4, 1, 2 and 3 with 1 to 5 in that order.
 */
package analytics;

// Lookup table indexed by category position, giving the case number used in switches.
public abstract class SwitchMapping {
    /**
     * Category.codes needs at least five entries for the assignments below; any positions past
     * index 4 keep the default 0.
     */
    public static final int[] ordinalToCode = new int[((int[]) Category.codes.clone()).length];

    static {
        try {
            ordinalToCode[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalToCode[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalToCode[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalToCode[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalToCode[3] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
