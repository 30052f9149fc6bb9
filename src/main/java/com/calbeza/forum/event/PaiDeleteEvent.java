/*
 * Immutable message carrying one integer id, set only by its constructor.
 */
package com.calbeza.forum.event;

public class PaiDeleteEvent {
    private int id;

    public PaiDeleteEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
