/*
 * Immutable event pairing a function name with a tag; the constructor takes the function name
 * first.
 */
package com.calbeza.forum.event.webview;

public class PostThreadEvent {
    private String functionName;
    private String tag;

    public PostThreadEvent(String functionName, String tag) {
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
