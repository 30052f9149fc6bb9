/*
 * Holds a type string, which the only constructor requires, and an isFastToTop flag that stays
 * false until setFastToTop(true) is called.
 */
package com.calbeza.forum.event.forum;

public class ForumRefreshEvent {

    public ForumRefreshEvent(String type) {
        this.type = type;
    }

    public boolean isFastToTop() {
        return isFastToTop;
    }

    public void setFastToTop(boolean fastToTop) {
        isFastToTop = fastToTop;
    }

    private boolean isFastToTop;
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
