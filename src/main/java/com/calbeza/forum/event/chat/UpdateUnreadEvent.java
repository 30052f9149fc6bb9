/*
 * Holds an unread message count; the no-argument constructor leaves msgNum at 0, and the other
 * constructor sets it.
 */
package com.calbeza.forum.event.chat;

public class UpdateUnreadEvent {
    int msgNum;

    public UpdateUnreadEvent() {

    }

    public UpdateUnreadEvent(int msgNum) {
        this.msgNum = msgNum;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

}
