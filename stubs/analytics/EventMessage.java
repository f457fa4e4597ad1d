// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): an event carrying one code.
package analytics;

public final class EventMessage {
    public final int code;

    public EventMessage(int code) {
        this.code = code;
    }
}
