/*
 * Holds one group id; the field is package-private, not private.
 */
package com.calbeza.forum.event.chat;

public class GroupDestroyEvent {
    int gid;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public GroupDestroyEvent(int gid) {
        this.gid = gid;
    }
}
