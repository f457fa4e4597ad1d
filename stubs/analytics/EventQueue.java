// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the queue of events waiting to be sent.
package analytics;

public final class EventQueue {
    public static int flushCount;

    private EventQueue() {
    }

    public static synchronized void flush() {
        flushCount++;
    }
}
