/*
 * Event carrying a tag and function name, plus an id that stays 0 until setId is called.
 */
package com.calbeza.forum.event.webview;

public class QfH5_AddressEvent {
    private String tag;
    private String functionName;
    int id;
    public QfH5_AddressEvent(String tag, String functionName){
        this.tag = tag;
        this.functionName = functionName;
    }

    public String getTag() {
        // Concatenating with "" turns a null tag into the string "null"; getFunctionName does the
        // same.
        return tag+"";
    }

    public String getFunctionName() {
        return functionName+"";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
