// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the SDK's service registry.
package analytics;

public final class Services {
    private static Services instance;
    public final EventSource reporter = new EventSource();
    public final EventSource crashHandler = new EventSource();
    public final Controller timingTracker = new Controller();

    public static synchronized Services getInstance() {
        if (instance == null) {
            instance = new Services();
        }
        return instance;
    }
}
