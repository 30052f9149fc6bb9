/*
 * Immutable message carrying one tab index, tabIndex, set once by the constructor.
 */
package com.calbeza.forum.event.pai;

public class PaiFriendTabChangeEvent {
    private int tabIndex;

    public PaiFriendTabChangeEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
