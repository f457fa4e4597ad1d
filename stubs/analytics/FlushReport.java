// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the error count sent with a flush.
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

import events.EventBase;

public final class FlushReport extends EventBase {
    public final int errorCount;
    public final int mode;

    public FlushReport(int errorCount, int mode) {
        super(3);
        this.errorCount = errorCount;
        this.mode = mode;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.error.count", errorCount);
        return json;
    }
}
