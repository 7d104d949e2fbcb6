// Stand-in for Umeng push's message class in its obfuscated name com.umeng.message.a.a (library not
// served): parsed from the push JSON {"body": {"text", "custom", ...}, "extra": {...}};
// h is the text, n the custom content, u the extra key/value pairs.
package com.umeng.message.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class a {
    public String h;
    public String n;
    public Map<String, String> u = new HashMap<>();

    public a(JSONObject json) throws JSONException {
        JSONObject body = json.getJSONObject("body");
        h = body.optString("text");
        n = body.optString("custom");
        JSONObject extra = json.optJSONObject("extra");
        if (extra != null) {
            for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                String key = keys.next();
                u.put(key, extra.getString(key));
            }
        }
    }
}
