/*
 * Immutable message holding one string, from, set once by the constructor.
 */
package com.calbeza.forum.event;

public class ClosePopupWindowEvent {
    private String from;

    public ClosePopupWindowEvent(String from) {
        this.from = from;
    }
}
