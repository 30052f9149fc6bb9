/*
 * Message about a login, holding a flag and a user id; the no-argument form leaves the flag false
 * and uid 0.
 */
package com.calbeza.forum.event;

import com.miterix.dbhelper.utils.UserDataUtils;

public class LoginEvent {
    private boolean needLoginEase;
    private int uid;

    public LoginEvent() {
    }

    /** needLoginEase: the user has just logged in, so the chat logs in and its lists reload; uid is that user. */
    public LoginEvent(boolean needLoginEase) {
        this.needLoginEase = needLoginEase;
        // uid is read once from the UserDataUtils instance at construction, so a later change of
        // user does not alter this event.
        this.uid = UserDataUtils.getInstance().getUid();
    }

    public boolean isNeedLoginEase() {
        return needLoginEase;
    }

    public int getUid() {
        return uid;
    }
}
