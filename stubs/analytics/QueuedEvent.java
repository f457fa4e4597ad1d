// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): an analytics event frame.
package analytics;

import java.util.concurrent.atomic.AtomicInteger;

public final class QueuedEvent extends Frame {
    public static final AtomicInteger counter = new AtomicInteger();

    public QueuedEvent(EventPayload payload) {
        super(FrameType.ANALYTICS_EVENT, payload);
    }
}
