/*
 * Event carrying a reply-component JSON string and a JavaScript callback name; getReplyConfig
 * parses the JSON into a ReplyConfig and attaches the callback name to it.
 */
package com.calbeza.forum.event.webview;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.calbeza.forum.base.BaseJsEvent;
import com.calbeza.forum.wedgit.custom.ReplyConfig;
import com.miterix.utilslibrary.StringUtils;

public class QFH5_Reply_ComponentEvent extends BaseJsEvent {

    public String json;
    public String jsCallbackName;

    public QFH5_Reply_ComponentEvent(String json, String jsCallbackName) {
        this.json = json;
        this.jsCallbackName = jsCallbackName;
    }

    /**
     * Builds a fresh ReplyConfig on each call; returns null when StringUtils.isEmpty reports the
     * JSON empty.
     */
    public ReplyConfig getReplyConfig() {
        if (StringUtils.isEmpty(json)) return null;
        ReplyConfig replyConfig = JSON.parseObject(json, new TypeReference<ReplyConfig>() {
        });
        replyConfig.callBackName = jsCallbackName;
        return replyConfig;
    }
}
