// Stands in for media3's MediaSourceEventListener (not served): load error reports.
package mediasource;

import java.io.IOException;

public interface MediaSourceEventListener {
    void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
            IOException error, boolean wasCanceled);
}
