package config;

/**
 * Whether a push message is also shown as a local notification; null counts as enabled.
 */
public final class AppFlags {
    public static Boolean enabled;

    private AppFlags() {
    }
}
