/*
 * An empty marker type whose instance carries no state.
 */
package com.calbeza.forum.event;

public class ChangeNightEvent {
    public ChangeNightEvent() {
    }
}
