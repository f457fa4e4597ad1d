// Stands in for media3's MediaSourceList (not served): the analytics collector its items report to.
package app.playback;

import mediaanalytics.AnalyticsCollector;

public final class SourceList {
    public final AnalyticsCollector analyticsCollector;

    public SourceList(AnalyticsCollector analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
