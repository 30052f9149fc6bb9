/*
 * Holds a tag, an info id and a jsCallbackName string, all set at construction. There are no
 * setters, so after construction the getters always return the constructor's values.
 */
package com.calbeza.forum.event.classify;

public class ClassifyViewInfoEvent {
    private String tag;

    public int getInfo_Id() {
        return info_Id;
    }

    public String getTag() {
        return tag;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    private int info_Id;
    private String jsCallbackName;

    public ClassifyViewInfoEvent(String tag, int info_Id, String jsCallbackName) {
        this.tag = tag;
        this.info_Id = info_Id;
        this.jsCallbackName = jsCallbackName;
    }
}
