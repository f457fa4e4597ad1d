package app.analytics;

/**
 * The app versions Remote Config hands out: the minimum this install must have and the current
 * store version. Empty until the first fetch is activated.
 */
public final class VersionInfo {
    public static String minVersion = "";
    public static String currentVersion = "";

    private VersionInfo() {
    }
}
