package analytics;

/**
 * Switches of the geofence code: with enabled, an active school with no recorded inside state is
 * entered instead of released, and a forced stop removes the pending retry.
 */
public final class FeatureFlags {
    public static boolean enabled;

    private FeatureFlags() {
    }
}
