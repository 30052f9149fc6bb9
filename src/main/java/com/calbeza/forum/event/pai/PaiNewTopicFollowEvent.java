/*
 * Immutable message pairing a list position with an integer follow value; both are set by the
 * constructor, with position first.
 */
package com.calbeza.forum.event.pai;

public class PaiNewTopicFollowEvent {
    private int position;
    private int follow;

    public PaiNewTopicFollowEvent(int position, int follow) {
        this.position = position;
        this.follow = follow;
    }

    public int getPosition() {
        return position;
    }

    public int getFollow() {
        return follow;
    }
}
