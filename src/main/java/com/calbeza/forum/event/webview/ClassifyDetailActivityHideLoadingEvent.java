/*
 * Immutable event carrying only a tag string, set once at construction.
 */
package com.calbeza.forum.event.webview;

public class ClassifyDetailActivityHideLoadingEvent {
    private String tag;
    public ClassifyDetailActivityHideLoadingEvent(String tag){
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
