/*
 * Carries a single callback name string, set by the constructor and replaceable through its
 * setter.
 */
package com.calbeza.forum.event.post;

import com.calbeza.forum.base.BaseJsEvent;

/**
 * 类描述：去评论的事件，传递回复调用的回调名字
 */

public class Client_ping_threadEvent extends BaseJsEvent {

    private String jsCallbackName;

    /**
     * The name is stored as given, including null.
     */
    public Client_ping_threadEvent(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }
}
