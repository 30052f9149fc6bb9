// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): a voice recording.
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {

    private final int length;

    /** {@code length} in seconds. */
    public EMVoiceMessageBody(File voiceFile, int length) {
        super(voiceFile);
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    @Override
    JSONObject toLocal() throws JSONException {
        return super.toLocal().put("length", length);
    }

    @Override
    EMMessage.Type type() {
        return EMMessage.Type.VOICE;
    }
}
