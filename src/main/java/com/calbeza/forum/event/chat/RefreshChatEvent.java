/*
 * Message naming a target uid and a message id as strings; the no-argument form leaves both null.
 */
package com.calbeza.forum.event.chat;

public class RefreshChatEvent {
    private String toUid;
    private String msgId;

    public RefreshChatEvent(String toUid, String msgId) {
        this.toUid = toUid;
        this.msgId = msgId;
    }

    public RefreshChatEvent() {
    }

    public String getToUid() {
        return toUid;
    }

    public String getMsgId() {
        return msgId;
    }
}
