/*
 * BaseJsEvent subtype whose constructor sets the inherited tag, an integer type and a
 * jsCallbackName string; type and jsCallbackName have no setters, so they stay as built.
 */
package com.calbeza.forum.event.webview;

import com.calbeza.forum.base.BaseJsEvent;

public class InspireVideoEvent extends BaseJsEvent {
    private int type;
    private String jsCallbackName;

    public InspireVideoEvent(String tag, int type, String jsCallbackName) {
        this.tag = tag;
        this.type = type;
        this.jsCallbackName = jsCallbackName;
    }

    public int getType() {
        return type;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
