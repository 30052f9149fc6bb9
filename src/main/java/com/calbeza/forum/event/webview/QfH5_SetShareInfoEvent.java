/*
 * Immutable event carrying share content (title, image, description and url) together with a share
 * type, an app link, a function name and a tag. Two constructors fill identical fields, the longer
 * one also storing a WxParams object. The tag is written to a field inherited from BaseJsEvent,
 * since this class declares none.
 */
package com.calbeza.forum.event.webview;

import com.calbeza.forum.base.BaseJsEvent;
import com.calbeza.forum.entity.WxParams;

public class QfH5_SetShareInfoEvent extends BaseJsEvent {

    private String functionName;
    private String title;
    private String image;
    private String description;
    private String url;
    private int shareType;
    private String shareAppLink;
    private WxParams wxParams;

    /**
     * Initialized to true and never changed by any member here, so isFromNewJS always returns
     * true.
     */
    private boolean fromNewJS = true;

    /**
     * Leaves wxParams null, so getWxParams returns null for events built this way.
     */
    public QfH5_SetShareInfoEvent(String tag, String functionName, String title, String image, String description, String url, int shareType, String shareAppLink) {
        this.functionName = functionName;
        this.title = title;
        this.image = image;
        this.description = description;
        this.url = url;
        this.tag = tag;
        this.shareType = shareType;
        this.shareAppLink = shareAppLink;
    }

    public QfH5_SetShareInfoEvent(String tag, String functionName, String title, String image, String description, String url, int shareType, String shareAppLink, WxParams wxParams) {
        this.functionName = functionName;
        this.title = title;
        this.image = image;
        this.description = description;
        this.url = url;
        this.tag = tag;
        this.shareType = shareType;
        this.shareAppLink = shareAppLink;
        this.wxParams = wxParams;
    }

    public WxParams getWxParams() {
        return wxParams;
    }

    public int getShareType() {
        return shareType;
    }

    public String getShareAppLink() {
        return shareAppLink;
    }


    public boolean isFromNewJS() {
        return fromNewJS;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
