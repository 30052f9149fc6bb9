/*
 * Immutable pair of a function name and a tag. Unlike CaptureEvent, the function name comes first,
 * and the getters can return null.
 */
package com.calbeza.forum.event;

/**
 * 登录事件
 */
public class WebviewLoginEvent {


    private String functionName;
    private String tag;

    public WebviewLoginEvent(String functionName, String tag) {
        this.functionName = functionName;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }
}
