/*
 * Immutable message carrying one integer status, set only by its constructor.
 */
package com.calbeza.forum.event.my;

public class IdentificationEvent {
    private int status;

    public IdentificationEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
