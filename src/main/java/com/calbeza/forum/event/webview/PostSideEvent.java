/*
 * Immutable event pairing a function name with a tag, both fixed by the constructor and exposed
 * through getters.
 */
package com.calbeza.forum.event.webview;

public class PostSideEvent {
    private String functionName;
    private String tag;

    public PostSideEvent(String functionName, String tag) {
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
