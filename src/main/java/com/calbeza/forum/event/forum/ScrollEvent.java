/*
 * Holds an int that is -1 until setHide is called; isHide returns it as an int.
 */
package com.calbeza.forum.event.forum;

public class ScrollEvent {
    /**
     * 是否隐藏底部
     */
    private int isHide = -1;

    public int isHide() {
        return isHide;
    }

    public void setHide(int hide) {
        isHide = hide;
    }
}
