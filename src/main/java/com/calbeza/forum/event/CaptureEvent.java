/*
 * Immutable carrier of a tag, a function name and a URL, all fixed at construction.
 */
package com.calbeza.forum.event;

/**
 * 截屏事件
 */
public class CaptureEvent {
    private String functionName;
    private String tag;
    private String url;

    public CaptureEvent(String tag, String functionName, String url) {
        this.functionName = functionName;
        this.tag = tag;
        this.url = url;
    }

    /**
     * Turns null into an empty string, as getFunctionName also does; getUrl passes null through.
     */
    public String getTag() {
        return tag == null ? "" : tag;
    }

    public String getFunctionName() {
        return functionName == null ? "" : functionName;
    }

    public String getUrl() {
        return url;
    }
}
