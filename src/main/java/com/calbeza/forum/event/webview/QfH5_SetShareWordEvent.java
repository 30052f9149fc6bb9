/*
 * Event holding a share word and a JavaScript callback name; the tag is stored in a field
 * inherited from BaseJsEvent.
 */
package com.calbeza.forum.event.webview;

import com.calbeza.forum.base.BaseJsEvent;

public class QfH5_SetShareWordEvent extends BaseJsEvent {

    private String word;

    private String jsCallbackName;

    public QfH5_SetShareWordEvent(String tag, String word, String jsCallbackName) {
        this.tag = tag;
        this.word = word;
        this.jsCallbackName = jsCallbackName;
    }

    public String getWord() {
        return word;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
