/*
 * Bundles a success flag, a text message and a group id, which the single constructor sets
 * together. There is no no-argument constructor, so callers must supply all three up front.
 * Setters can change each value later.
 */
package com.calbeza.forum.event.chat;

public class GroupInfoEvent {
    private boolean success;
    private String text;
    private int gid;

    public GroupInfoEvent(boolean success, String text, int gid) {
        this.success = success;
        this.text = text;
        this.gid = gid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getGid() {
        return gid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }
}
