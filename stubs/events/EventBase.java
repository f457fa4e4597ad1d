// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): a frame payload written as JSON.
package events;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBase {
    public final int version;

    public EventBase(int version) {
        this.version = version;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}
