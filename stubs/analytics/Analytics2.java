// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the agent's event logger, handing events to FlurryAgent.
package analytics;

import com.flurry.android.FlurryAgent;

import java.util.Map;

public final class Analytics2 {
    private static Analytics2 instance;

    public static synchronized Analytics2 getInstance() {
        if (instance == null) {
            instance = new Analytics2();
        }
        return instance;
    }

    public void logEvent(String name, int type, Map params, boolean timed, boolean important) {
        FlurryAgent.logEvent(name, params);
    }

    // The same logger under the name AnalyticsLogger calls.
    public void recordEvent(String name, int type, Map params, boolean timed, boolean important) {
        logEvent(name, type, params, timed, important);
    }
}
