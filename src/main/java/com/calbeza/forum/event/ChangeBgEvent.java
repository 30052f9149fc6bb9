/*
 * Holds one cover id; its setter returns this, so calls can be chained.
 */
package com.calbeza.forum.event;

/**
 * 更换背景图事件
 */
public class ChangeBgEvent {
    private int coverId;

    public ChangeBgEvent(int coverId) {
        this.coverId = coverId;
    }

    public int getCoverId() {
        return coverId;
    }

    public ChangeBgEvent setCoverId(int coverId) {
        this.coverId = coverId;
        return this;
    }
}
