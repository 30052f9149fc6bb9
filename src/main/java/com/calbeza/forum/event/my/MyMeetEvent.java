/*
 * Immutable message carrying one integer type, set only by its constructor.
 */
package com.calbeza.forum.event.my;

public class MyMeetEvent {
    private int type;

    public MyMeetEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
