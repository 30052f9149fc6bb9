/*
 * Message exposing one integer, currentTab, which starts at 0 because nothing here sets it.
 */
package com.calbeza.forum.event.forum;

public class ForumPlateScrollTopEvent {
    private int currentTab;

    public int getCurrentTab() {
        return currentTab;
    }
}
