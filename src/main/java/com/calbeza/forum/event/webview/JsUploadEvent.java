/*
 * Immutable event holding a function name, tag, JSON string of URLs and integer state, all set
 * once by the constructor and only read afterwards.
 */
package com.calbeza.forum.event.webview;

public class JsUploadEvent {
    private String tag;
    private String functionName;
    private String jsonUrls;
    private int state;


    /**
     * Parameters come function name first, then tag; json is kept unparsed as jsonUrls.
     */
    public JsUploadEvent(String functionName, String tag, String json, int state) {
        this.functionName = functionName;
        this.tag = tag;
        this.jsonUrls = json;
        this.state = state;

    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getJsonUrls() {
        return jsonUrls;
    }

    public int getState() {
        return state;
    }
}
