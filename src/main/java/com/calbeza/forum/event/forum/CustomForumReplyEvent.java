/*
 * Extends BaseJsEvent with three settable values: an integer anonymous value, a callback name and
 * a callback parameter string. All three keep their defaults, 0 and null, until their setters run.
 */
package com.calbeza.forum.event.forum;

import com.calbeza.forum.base.BaseJsEvent;

/**
 * 自定义栏目回复
 *
 */
public class CustomForumReplyEvent extends BaseJsEvent {
    /**
     * Stored as an int rather than a boolean; nothing here limits its range.
     */
    private int anonymous;
    private String callbackName;
    private String callbackParams;

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getCallbackParams() {
        return callbackParams;
    }

    public void setCallbackParams(String callbackParams) {
        this.callbackParams = callbackParams;
    }
}
