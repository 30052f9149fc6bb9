/*
 * BaseJsEvent subtype carrying one integer show value, fixed by the constructor and read through
 * getShow.
 */
package com.calbeza.forum.event.webview;

import com.calbeza.forum.base.BaseJsEvent;

public class QfH5_ShowEvent extends BaseJsEvent {
    private int show;

    public QfH5_ShowEvent(int show) {
        this.show = show;
    }

    public int getShow() {
        return show;
    }
}
