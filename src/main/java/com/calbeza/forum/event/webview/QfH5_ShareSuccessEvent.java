/*
 * Immutable event carrying an integer platform value, stored as platType.
 */
package com.calbeza.forum.event.webview;

public class QfH5_ShareSuccessEvent {
    private int platType;
    public QfH5_ShareSuccessEvent(int platform){
        this.platType = platform;
    }

    public int getPlatType() {
        return platType;
    }
}
