/*
 * One boolean flag, false by default; the setter name drops the is prefix that the getter keeps.
 */
package com.calbeza.forum.event.pai;

/**
 * 是否自动播放
 */

public class AutoPlayVideoEvent {
    private boolean isAutoPlay;

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
    }
}
