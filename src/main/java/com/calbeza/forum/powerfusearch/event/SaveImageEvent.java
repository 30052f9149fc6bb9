/*
 * Carries an image url together with a tag, which the constructor writes into the field inherited
 * from BaseJsEvent.
 */
package com.calbeza.forum.powerfusearch.event;

import com.calbeza.forum.base.BaseJsEvent;

public class SaveImageEvent extends BaseJsEvent {
    private String url;

    public SaveImageEvent(String tag, String url) {
        this.tag = tag;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
