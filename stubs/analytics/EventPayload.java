// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the payload of an analytics event frame.
package analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class EventPayload {
    public final String eventName;
    public final int eventId;
    public final int nameType;
    public final HashMap params;
    public final HashMap flurryParams;
    public final boolean sampled;
    public final boolean important;
    public final String extra;
    public final long validFrom;
    public final long validUntil;
    public final long duration;

    public EventPayload(String eventName, int eventId, int nameType, HashMap params, HashMap flurryParams, boolean sampled,
                        boolean important, String extra, long validFrom, long validUntil, long duration) {
        this.eventName = eventName;
        this.eventId = eventId;
        this.nameType = nameType;
        this.params = params;
        this.flurryParams = flurryParams;
        this.sampled = sampled;
        this.important = important;
        this.extra = extra;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.duration = duration;
    }

    /** Copies the parameters; the keys of values too long to keep go to tooBig instead. */
    public static HashMap copyParams(ArrayList tooBig, Map params) {
        HashMap copy = new HashMap();
        for (Object entry : params.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            String value = String.valueOf(e.getValue());
            if (value.length() > 255) {
                tooBig.add(e.getKey());
            } else {
                copy.put(e.getKey(), value);
            }
        }
        return copy;
    }
}
