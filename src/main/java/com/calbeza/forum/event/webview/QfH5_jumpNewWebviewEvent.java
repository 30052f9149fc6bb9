/*
 * Immutable event pairing a function name with a source tag, both set by the constructor in that
 * order.
 */
package com.calbeza.forum.event.webview;

public class QfH5_jumpNewWebviewEvent {
    private String functionName;
    private String fromTag;
    public QfH5_jumpNewWebviewEvent(String functionName,String fromTag){
        this.functionName = functionName;
        this.fromTag = fromTag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getFromTag() {
        return fromTag;
    }
}
