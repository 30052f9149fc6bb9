/*
 * Immutable message carrying one integer status, set only by its constructor.
 */
package com.calbeza.forum.event;

public class ReviewStatusEvent {
    private int status;

    public ReviewStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
