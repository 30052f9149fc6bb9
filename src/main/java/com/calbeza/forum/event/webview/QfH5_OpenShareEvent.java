/*
 * Event carrying an integer platform; the no-argument constructor leaves it at 0.
 */
package com.calbeza.forum.event.webview;

import com.calbeza.forum.base.BaseJsEvent;

public class QfH5_OpenShareEvent extends BaseJsEvent {
    private int platform;
    public QfH5_OpenShareEvent(){

    }

    public QfH5_OpenShareEvent(int platform) {
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }
}
