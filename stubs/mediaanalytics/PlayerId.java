// Stands in for media3's PlayerId (not served): the player's metrics log session id.
package mediaanalytics;

import android.media.metrics.LogSessionId;

public final class PlayerId {
    public final LogSessionId logSessionId;

    public PlayerId(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
