package app.analytics;

import com.flurry.android.FlurryAgent;

/**
 * The switch for Flurry: events go to Flurry only once its agent has been built with the API key.
 */
public final class ReportingConfig {
    private ReportingConfig() {
    }

    public static boolean isEnabled() {
        return FlurryAgent.isSessionActive();
    }
}
