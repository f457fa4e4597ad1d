/*
 * An event of base type 3 whose JSON is the base object plus one boolean, stored under a key
 * chosen by type.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

import events.EventBase;

public final class ExtraPayload extends EventBase {
    public final int type;
    public final boolean flag;
        public ExtraPayload(int type, boolean flag) {
        super(3);
        this.type = type;
        this.flag = flag;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        int type = this.type;
        boolean flag = this.flag;
        // Type 0 writes "fl.ccpa.optout"; every other type, negatives included, writes
        // "fl.report.previous.success".
        switch(type) {
            case 0:
                JSONObject defData = super.toJson();
                defData.put("fl.ccpa.optout", flag);
                return defData;
            default:
                JSONObject data = super.toJson();
                data.put("fl.report.previous.success", flag);
                return data;
        }
    }


}
