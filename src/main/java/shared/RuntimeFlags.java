package shared;

/**
 * Whether the location service shows the "inactive" notification when it stops.
 */
public final class RuntimeFlags {
    public static boolean ENABLED;

    private RuntimeFlags() {
    }
}
