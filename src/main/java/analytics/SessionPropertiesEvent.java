/*
 * Builds a type-3 event carrying one of four session payloads chosen by kind, and serializes it by
 * adding one payload-specific key to the base JSON. Kinds 0 and 1 copy the given map, kind 2 keeps
 * the caller's map of string lists, and the timezone constructor sets kind 3 with a non-null
 * string.
 */
package analytics;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import events.EventBase;

public final class SessionPropertiesEvent extends EventBase {
   public final int kind;
   public final Object payload;

   public SessionPropertiesEvent(int kind, Map values) {
      super(3);
      this.kind = kind;
      // Kind 2 keeps the caller's map itself, so later changes to it appear when serialized; other
      // kinds take a shallow copy.
      if(kind != 1) {
         if(kind != 2) {
            this.payload = new HashMap(values);
         } else {
            this.payload = values;
         }
      } else {
         this.payload = new HashMap(values);
      }

   }

   public SessionPropertiesEvent(String timezone) {
      super(3);
      this.kind = 3;
      if(timezone == null) {
         // Null is stored as an empty string, which toJson treats as absent and omits the timezone
         // key.
         timezone = "";
      }

      this.payload = timezone;
   }

   @Override
   public final JSONObject toJson() throws JSONException {
      int kind = this.kind;
      Object payload = this.payload;
      switch(kind) {
      case 0: {
         JSONObject object = super.toJson();
         Map map = (Map)payload;
         JSONObject properties = new JSONObject();
         if(map != null) {
            // Each outer entry becomes a nested JSON object of its inner map's pairs, e.g.
            // {a:{x:1}} yields fl.session.property {a:{x:1}}.
            for(Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
               JSONObject values = new JSONObject();
               for(Map.Entry value : (Set<Map.Entry>)((Map)entry.getValue()).entrySet()) {
                  values.put((String)value.getKey(), value.getValue());
               }

               properties.put((String)entry.getKey(), values);
            }
         }

         object.put("fl.session.property", properties);
         return object;
      }
      case 1: {
         JSONObject object = super.toJson();
         object.put("fl.device.properties", new JSONObject((Map)payload));
         return object;
      }
      case 2: {
         JSONObject object = super.toJson();
         JSONObject referrers = new JSONObject();

         for(Map.Entry entry : (Set<Map.Entry>)((Map)payload).entrySet()) {
            JSONArray array = new JSONArray();

            // Empty or null strings are dropped, a key whose list ends up empty is left out, and
            // if no key survives the referrer map is not written.
            for(String value : (List<String>)entry.getValue()) {
               if(!TextUtils.isEmpty(value)) {
                  array.put(value);
               }
            }

            if(array.length() > 0) {
               referrers.put((String)entry.getKey(), array);
            }
         }

         if(referrers.length() > 0) {
            object.put("fl.referrer.map", referrers);
         }

         return object;
      }
      default: {
         JSONObject object = super.toJson();
         String timezone = (String)payload;
         if(!TextUtils.isEmpty(timezone)) {
            object.put("fl.timezone.value", timezone);
         }

         return object;
      }
      }
   }
}
