/*
 * Holds a single boolean flag that defaults to false until setShowPoint is called.
 */
package com.calbeza.forum.event.my;

/**
 * 红包红点显示
 */

public class RedPacketPointEvent {
    private boolean showPoint;

    public boolean isShowPoint() {
        return showPoint;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }
}
