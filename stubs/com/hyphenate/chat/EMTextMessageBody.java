// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): a text.
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    EMMessage.Type type() {
        return EMMessage.Type.TXT;
    }

    @Override
    String toWire() {
        return message;
    }

    @Override
    JSONObject toLocal() throws JSONException {
        return new JSONObject().put("text", message);
    }
}
