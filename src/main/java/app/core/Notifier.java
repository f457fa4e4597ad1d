package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Reads and writes one SharedPreferences file. Koin registers two instances: the plain file
 * (StorageKind.NORMAL) and the encrypted one (StorageKind.SECURED).
 */
public final class Notifier {
    public final SharedPreferences preferences;

    public Notifier(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public final void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public final void setProperty(String key, String value) {
        saveString(key, value);
    }

    public final void putString(String key, String value) {
        saveString(key, value);
    }

    public final void put(String key, String value) {
        saveString(key, value);
    }

    public final void save(String key, String value) {
        saveString(key, value);
    }

    public final String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public final void removeString(String key) {
        preferences.edit().remove(key).apply();
    }

    /** removeString under the name logout calls it by. */
    public final void c(String key) {
        removeString(key);
    }

    public final void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public final long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public final void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public final void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Every boolean entry of the file by key: the geofence writes whether a school was entered
     * under the school's key.
     */
    public final Map<String, Boolean> getEnteredSchools() {
        HashMap<String, Boolean> entered = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Boolean) {
                entered.put(entry.getKey(), (Boolean) entry.getValue());
            }
        }
        return entered;
    }

    /**
     * The student ids kept under a school's id, or null when none are kept; logout removes these
     * keys.
     */
    public final ArrayList<String> getDismissalOverride(String schoolId) {
        // The key may hold the school's entered flag (a boolean) instead, which is no id set.
        Object studentIds = preferences.getAll().get(schoolId);
        return studentIds instanceof Set ? new ArrayList<>((Set<String>) studentIds) : null;
    }
}
