/*
 * Message exposing a user id, uid, which no constructor or setter here assigns, so it starts at 0.
 */
package com.calbeza.forum.event;

public class UpdateAvatarEvent {
    private int uid;

    public int getUid() {
        return uid;
    }
}
