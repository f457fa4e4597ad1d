// Stands in for com.flurry.android:analytics (not served): keeps what the app hands Flurry so a run can read it.
package com.flurry.android;

import android.content.Context;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {
    /** Events logged since the start, in order: each an event name with a copy of its parameters. */
    public static final List<Map.Entry<String, Map<String, String>>> loggedEvents = new ArrayList<>();
    /** The API key given to build(), null until then. */
    public static String apiKey;
    private static boolean sessionActive;

    private FlurryAgent() {
    }

    public static boolean isSessionActive() {
        return sessionActive;
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        synchronized (loggedEvents) {
            loggedEvents.add(new AbstractMap.SimpleImmutableEntry<>(eventId,
                    parameters == null ? null : new HashMap<>(parameters)));
        }
    }

    public static final class Builder {
        public boolean logEnabled;
        public int logLevel = 5;

        public Builder withLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        public Builder withLogLevel(int level) {
            logLevel = level;
            return this;
        }

        /** Starts the (recording) session, as the real SDK does once it is built with a key. */
        public void build(Context context, String key) {
            apiKey = key;
            sessionActive = key != null && !key.isEmpty();
        }
    }
}
