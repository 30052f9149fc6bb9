/*
 * Immutable message pairing a success flag and a text string with an integer gid, all set once by
 * the constructor and exposed through getters.
 */
package com.calbeza.forum.event.chat;

public class GroupAvatarEvent {
    private boolean success;
    private String text;
    private int gid;

    public GroupAvatarEvent(boolean success, String text, int gid) {
        this.success = success;
        this.text = text;
        this.gid = gid;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getText() {
        return text;
    }

    public int getGid() {
        return gid;
    }
}
