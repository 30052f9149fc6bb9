/*
 * BaseJsEvent subtype whose constructor sets the inherited tag plus an integer width and height;
 * width and height cannot change afterwards.
 */
package com.calbeza.forum.event.webview;

import com.calbeza.forum.base.BaseJsEvent;

public class FullVideoSizeEvent extends BaseJsEvent {
    private int width;
    private int height;

    public FullVideoSizeEvent(String tag, int width, int height) {
        this.tag = tag;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
