// Stand-in for an Umeng push message (com.umeng.umsdk:push; its push channel is native).
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {

    /** "notification" (shown to the user) or "custom" (for the app alone). */
    public String display_type = "notification";
    public String title;
    public String text;
    /** The message's own key-value pairs. */
    public Map<String, String> extra = new HashMap<>();

    public UMessage() {
    }

    /** A message as the push channel delivers it: {"display_type", "body": {"title", "text"}, "extra": {…}}. */
    public UMessage(JSONObject json) throws JSONException {
        // Only display_type, title, text and extra are read; the Umeng SDK's UMessage also reads
        // fields such as msg_id, ticker and custom.
        display_type = json.optString("display_type", display_type);
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            title = body.optString("title", null);
            text = body.optString("text", null);
        }
        JSONObject pairs = json.optJSONObject("extra");
        if (pairs != null) {
            for (Iterator<String> keys = pairs.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, pairs.getString(key));
            }
        }
    }
}
