/*
 * Message carrying a user id, uid, which stays 0 until setUid runs.
 */
package com.calbeza.forum.event;

public class DeleteAccountEvent {
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
