/*
 * Pairs a group id with announcement text. The constructor takes gid first, which is the reverse
 * of the field declaration order, and setters can replace either value later.
 */
package com.calbeza.forum.event.chat;

public class GroupAnnouncementEvent {
    private String announcement;
    private int gid;

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public GroupAnnouncementEvent(int gid, String announcement) {
        this.announcement = announcement;
        this.gid = gid;
    }
}
