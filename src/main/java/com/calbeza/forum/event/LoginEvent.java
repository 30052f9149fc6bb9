package com.calbeza.forum.event;

public class LoginEvent {
    private boolean needLoginEase;
    private int uid;

    public LoginEvent() {
    }

    /** needLoginEase: the user has just logged in, so the chat logs in and its lists reload. */
    public LoginEvent(boolean needLoginEase) {
        this.needLoginEase = needLoginEase;
    }

    public boolean isNeedLoginEase() {
        return needLoginEase;
    }

    public int getUid() {
        return uid;
    }
}
