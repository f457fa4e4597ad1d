// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): a listener registered with an EventSource.
package analytics;

public interface Callback {
    void onEvent(Object event);
}
