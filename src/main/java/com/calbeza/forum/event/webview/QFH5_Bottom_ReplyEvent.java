/*
 * Event holding a raw JSON string of buttons and parsing it on demand into EveryButtonData objects
 * with fastjson.
 */
package com.calbeza.forum.event.webview;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.base.BaseJsEvent;
import com.calbeza.forum.entity.EveryButtonData;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

public class QFH5_Bottom_ReplyEvent extends BaseJsEvent {

    public String buttons;

    public void setButtons(String buttons) {
        this.buttons = buttons;
    }

    /**
     * Parses anew on every call; when StringUtils.isEmpty reports the string empty, returns null
     * without parsing.
     */
    public List<EveryButtonData> getButtons() {
        if (StringUtils.isEmpty(buttons)) return null;
        return JSONObject.parseArray(buttons, EveryButtonData.class);
    }
}
