/*
 * Extends BaseJsEvent with a forum id, a request URL, additional params, a component control
 * string and a jsCallbackName, each filled by its own setter. No constructor is declared, so fid
 * starts at 0 and every string field at null. Receivers must null-check the strings before use.
 */
package com.calbeza.forum.event.forum;

import com.calbeza.forum.base.BaseJsEvent;

/**
 * 自定义栏目回复
 */
public class JumpCustomReplyEvent extends BaseJsEvent {
    private String requestUrl;
    private String additionalParams;
    private String componentControl;
    private String jsCallbackName;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    private int fid;

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getAdditionalParams() {
        return additionalParams;
    }

    public void setAdditionalParams(String additionalParams) {
        this.additionalParams = additionalParams;
    }

    public String getComponentControl() {
        return componentControl;
    }

    public void setComponentControl(String componentControl) {
        this.componentControl = componentControl;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }
}
