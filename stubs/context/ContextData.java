// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the context values sent with reports.
package context;

import java.util.HashMap;

public final class ContextData {
    public static final HashMap data = new HashMap();

    private ContextData() {
    }

    public static HashMap getData() {
        return new HashMap(data);
    }
}
