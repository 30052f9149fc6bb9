/*
 * Event carrying one tag string; the field is package-private, not private.
 */
package com.calbeza.forum.event.webview;

public class QFH5CloseEvent {
    String tag;
    public QFH5CloseEvent(String tag){
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
