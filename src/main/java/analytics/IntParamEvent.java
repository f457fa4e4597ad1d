/*
 * Builds an event with base type 3 that holds one integer, and serializes it as the EventBase JSON
 * plus that integer under "fl.error.count" when mode is 0 or "fl.app.orientation" for any other
 * mode.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

import events.EventBase;

public final class IntParamEvent extends EventBase {
    public final int mode;
    public final int value;

    public IntParamEvent(int i, int mode) {
        super(3);
        this.mode = mode;
        if (mode != 1) {
            this.value = i;
        } else {
            // Only mode 1 clamps negatives: an input of -5 stores 0, while 7 stores 7.
            this.value = i < 0 ? 0 : i;
        }
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json;
        switch (this.mode) {
            case 0:
                json = super.toJson();
                json.put("fl.error.count", this.value);
                break;
            default:
                json = super.toJson();
                json.put("fl.app.orientation", this.value);
                break;
        }
        return json;
    }
}
