/*
 * Event carrying an integer hide value, which stays 0 when the no-argument constructor is used.
 */
package com.calbeza.forum.event.webview;

import com.calbeza.forum.base.BaseJsEvent;

public class QfH5_SetSharableEvent extends BaseJsEvent {
    private int hide;

    public QfH5_SetSharableEvent(int hide) {
        this.hide = hide;
    }
    public QfH5_SetSharableEvent(){}

    public int getHide() {
        return hide;
    }

}
