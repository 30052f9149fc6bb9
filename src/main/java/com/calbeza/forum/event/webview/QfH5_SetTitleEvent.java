/*
 * BaseJsEvent subtype carrying one title string, fixed by the constructor; it does not assign the
 * inherited tag.
 */
package com.calbeza.forum.event.webview;

import com.calbeza.forum.base.BaseJsEvent;

public class QfH5_SetTitleEvent extends BaseJsEvent {
    private String title;

    public QfH5_SetTitleEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
