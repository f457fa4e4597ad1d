// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): responses kept by key.
package analytics;

import java.util.HashMap;

public final class ResponseStore {
    public final HashMap<String, String> values = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }
}
