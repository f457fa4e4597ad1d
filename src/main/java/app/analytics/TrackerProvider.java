package app.analytics;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.valsavel.mobileapp.R;

/**
 * Hands out the app's Mixpanel instance, made on first use with the token and server URL of the
 * string resources mixpanel_token and mixpanel_server_url.
 */
public final class TrackerProvider {
    private static MixpanelAPI tracker;

    private TrackerProvider() {
    }

    public static synchronized MixpanelAPI getTracker(Context context) {
        if (tracker == null) {
            MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token), false);
            mixpanel.setServerURL(context.getString(R.string.mixpanel_server_url));
            tracker = mixpanel;
        }
        return tracker;
    }
}
