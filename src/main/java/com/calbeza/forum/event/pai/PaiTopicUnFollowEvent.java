/*
 * Holds one int position; the empty constructor leaves it at 0, indistinguishable from an explicit
 * position 0.
 */
package com.calbeza.forum.event.pai;

public class PaiTopicUnFollowEvent {
    private int position;

    public PaiTopicUnFollowEvent(int position) {
        this.position = position;
    }

    public PaiTopicUnFollowEvent() {}

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
