/*
 * A plain holder of the calling web view's tag, read and written only through its getter and
 * setter.
 */
package com.calbeza.forum.base;

/**
 * An event raised by a web page's script call. The tag names the web view that made the call, so
 * only that page's host acts on it.
 */
public abstract class BaseJsEvent {

    protected String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
