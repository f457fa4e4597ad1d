// Stands in for media3's MediaMetricsListener (not served): the platform playback session it reports to.
package mediaanalytics;

import android.content.Context;
import android.media.metrics.PlaybackSession;

public final class MetricsListener {
    public final Context context;
    public final PlaybackSession session;

    public MetricsListener(Context context, PlaybackSession session) {
        this.context = context.getApplicationContext();
        this.session = session;
    }
}
