/*
 * Builds the PlayerId that ties a player to a platform media-metrics session. When the metrics
 * service is missing, it logs a warning and returns an id holding LOG_SESSION_ID_NONE. Otherwise
 * it opens a playback session, wraps it in a MetricsListener, optionally subscribes that listener
 * to the player's analytics collector, and returns the session's id.
 */
package app.playback;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;

import mediaanalytics.DefaultAnalyticsCollector;
import mediaanalytics.MetricsListener;
import mediaanalytics.PlayerId;

import util.Logger;

public abstract class MetricsSessionFactory {

    public static PlayerId createMetricsSession(Context context, PlayerImpl player, boolean isMediaSourceSet) {
        MetricsListener playbackSession = null;
        MediaMetricsManager mediaMetricsManager = (MediaMetricsManager) context.getSystemService(Context.MEDIA_METRICS_SERVICE);
        if(mediaMetricsManager == null) {
            playbackSession = null;
        } else {
            playbackSession = new MetricsListener(context, mediaMetricsManager.createPlaybackSession());

        }
        if (playbackSession == null) {
            Logger.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
            return new PlayerId(LogSessionId.LOG_SESSION_ID_NONE);
        }
        // When isMediaSourceSet is false, the listener is not added here, yet its session id is
        // still returned.
        if (isMediaSourceSet) {
            // The player's collector must be a DefaultAnalyticsCollector for this cast to succeed.
            DefaultAnalyticsCollector analyticsCollector = (DefaultAnalyticsCollector) player.analyticsCollector;
            analyticsCollector.listeners.add(playbackSession);
        }
        return new PlayerId(playbackSession.session.getSessionId());
    }
}
