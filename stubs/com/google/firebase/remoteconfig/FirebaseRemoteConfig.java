// Stands in for com.google.firebase:firebase-config (not served): keeps the fetched and the active values; a run sets what the server hands out.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    /** The values the Remote Config server holds; a run or test puts them here before the app fetches. */
    public static final Map<String, String> serverValues = new HashMap<>();

    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Copies the server's values as fetched; they are read only after activate(). */
    public synchronized Task<Void> fetch() {
        fetched.clear();
        synchronized (serverValues) {
            fetched.putAll(serverValues);
        }
        return Tasks.forResult(null);
    }

    /** Makes the last fetched values the active ones; true when they differ from the active ones. */
    public synchronized Task<Boolean> activate() {
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    /** The active value, or "" (the library's default for a string) when the key has none. */
    public synchronized String getString(String key) {
        String value = active.get(key);
        return value != null ? value : "";
    }
}
