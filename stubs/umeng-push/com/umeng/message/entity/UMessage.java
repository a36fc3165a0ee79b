// Stand-in for Umeng push (com.umeng.message): a vendor push service that needs its servers and device channels;
// the served 6.0.1 lacks UmengNotifyClick and UMessage.raw. Only the members the app calls; no device token is issued.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public JSONObject raw;
    /** The "extra" object of the message, or null when it has none. */
    public Map<String, String> extra;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        JSONObject ex = raw.optJSONObject("extra");
        if (ex != null) {
            extra = new HashMap<>();
            for (Iterator<String> keys = ex.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, ex.optString(key));
            }
        }
    }
}
