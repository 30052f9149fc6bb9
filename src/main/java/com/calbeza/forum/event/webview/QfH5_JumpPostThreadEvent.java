/*
 * Immutable event carrying a single integer state set at construction.
 */
package com.calbeza.forum.event.webview;

public class QfH5_JumpPostThreadEvent {
    private int state;

    public QfH5_JumpPostThreadEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
