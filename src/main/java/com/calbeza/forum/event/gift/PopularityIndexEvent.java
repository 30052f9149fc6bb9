/*
 * Immutable message carrying one integer position, set once by the constructor and read through
 * getPosition.
 */
package com.calbeza.forum.event.gift;

public class PopularityIndexEvent {
    private int position;

    public PopularityIndexEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
