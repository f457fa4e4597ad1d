/*
 * Event of type 3 that adds an event count and a set-complete flag to the JSON built by the base
 * event.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

import events.EventBase;

public final class EventCountReport extends EventBase {
    public final int eventCount;
    public final boolean setComplete;

    public EventCountReport(int eventCount, boolean setComplete) {
        super(3);
        this.eventCount = eventCount;
        this.setComplete = setComplete;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // Starts from the base JSON so its common fields stay, then adds the two fields of this
        // report.
        JSONObject json = super.toJson();
        json.put("fl.event.count", this.eventCount);
        json.put("fl.event.set.complete", this.setComplete);
        return json;
    }
}
