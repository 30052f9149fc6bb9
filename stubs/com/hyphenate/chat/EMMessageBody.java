// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): what a message carries. Each body
// knows its kind, and its content as sent to the IM server and as kept on the device.
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EMMessageBody {

    /** The body's message type. */
    abstract EMMessage.Type type();

    /** The content sent to the IM server (the message's "content"). */
    abstract String toWire() throws JSONException;

    /** The whole body as kept on the device, local paths included. */
    abstract JSONObject toLocal() throws JSONException;

    static EMMessageBody fromWire(EMMessage.Type type, String content) {
        try {
            switch (type) {
                case TXT:
                    return new EMTextMessageBody(content);
                case CMD:
                    return new EMCmdMessageBody(content);
                case LOCATION:
                    return EMLocationMessageBody.from(new JSONObject(content));
                default:
                    return EMFileMessageBody.from(type, new JSONObject(content));
            }
        } catch (JSONException e) {
            return new EMTextMessageBody(content);
        }
    }

    static EMMessageBody fromLocal(EMMessage.Type type, JSONObject body) throws JSONException {
        switch (type) {
            case TXT:
                return new EMTextMessageBody(body.optString("text"));
            case CMD:
                return new EMCmdMessageBody(body.optString("action"));
            case LOCATION:
                return EMLocationMessageBody.from(body);
            default:
                return EMFileMessageBody.from(type, body);
        }
    }
}
