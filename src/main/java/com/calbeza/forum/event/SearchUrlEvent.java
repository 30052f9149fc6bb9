/*
 * Empty event type that carries no state.
 */
package com.calbeza.forum.event;

public class SearchUrlEvent {
    public SearchUrlEvent() {
    }
}
