/*
 * Event carrying an integer hide-out value; the no-argument constructor leaves it at 0.
 */
package com.calbeza.forum.event.webview;

import com.calbeza.forum.base.BaseJsEvent;

public class QfH5_SetOutOpenEvent extends BaseJsEvent {

    private int hideOut;

    public QfH5_SetOutOpenEvent(){

    }
    public QfH5_SetOutOpenEvent(int hideOut) {
        this.hideOut = hideOut;
    }

    public int getHideOut() {
        return hideOut;
    }
}
