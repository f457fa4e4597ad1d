// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): an upload session with its pending keys and stored responses.
package analytics;

import java.util.HashSet;

public final class Session {
    public Object listener;
    public final ResponseStore store = new ResponseStore();
    public final HashSet<String> pending = new HashSet<>();
}
