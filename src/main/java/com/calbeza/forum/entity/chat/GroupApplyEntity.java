/*
 * Plain holder of four strings and an int status behind getters and setters. Nothing validates
 * status, so a value outside the documented set is stored and returned as given.
 */
package com.calbeza.forum.entity.chat;

/** A request to join a group: who asked, for which group, when, why, and its status (0 waiting, 1 agreed, 2 refused). */
public class GroupApplyEntity {
    private String username;
    private String group_name;
    /**
     * time is a string, stored and returned without parsing.
     */
    private String time;
    private String reason;
    /**
     * status is 0 until setStatus runs, so a freshly built object reads as the first documented
     * state.
     */
    private int status;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
