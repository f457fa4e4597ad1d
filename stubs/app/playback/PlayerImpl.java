// Stands in for media3's ExoPlayerImpl (not served): the analytics collector the metrics session is added to.
package app.playback;

import mediaanalytics.AnalyticsCollector;

public final class PlayerImpl {
    public final AnalyticsCollector analyticsCollector;

    public PlayerImpl(AnalyticsCollector analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
