// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): a command to the other side's app,
// which is told of it and keeps no message.
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

public class EMCmdMessageBody extends EMMessageBody {

    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    EMMessage.Type type() {
        return EMMessage.Type.CMD;
    }

    @Override
    String toWire() {
        return action;
    }

    @Override
    JSONObject toLocal() throws JSONException {
        return new JSONObject().put("action", action);
    }
}
