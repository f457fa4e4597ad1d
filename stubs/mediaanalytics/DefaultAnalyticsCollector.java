// Stands in for media3's DefaultAnalyticsCollector (not served): the analytics listeners and the load errors passed to them.
package mediaanalytics;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import mediasource.LoadEventInfo;
import mediasource.MediaLoadData;
import mediasource.MediaPeriodId;
import mediasource.MediaSourceEventListener;

public class DefaultAnalyticsCollector implements AnalyticsCollector {
    public final Set<Object> listeners = new CopyOnWriteArraySet<>();

    public void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
            IOException error, boolean wasCanceled) {
        // Only listeners that are MediaSourceEventListener are called, directly and with no
        // EventTime; media3 hands an EventTime to its AnalyticsListeners.
        for (Object listener : listeners) {
            if (listener instanceof MediaSourceEventListener) {
                ((MediaSourceEventListener) listener).onLoadError(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled);
            }
        }
    }
}
