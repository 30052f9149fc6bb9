package com.calbeza.forum.event;

public class LoginEvent {
    private boolean needLoginEase;
    private int uid;

    public boolean isNeedLoginEase() {
        return needLoginEase;
    }

    public int getUid() {
        return uid;
    }
}
