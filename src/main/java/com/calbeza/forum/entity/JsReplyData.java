/*
 * Public mutable holder for a reply: title, content and address strings, an attachment list,
 * coordinates kept as strings and two int flags, with no logic.
 */
package com.calbeza.forum.entity;

import com.qianfanyun.base.entity.QiNiuMediaInfoEntity;

import java.util.List;

public class JsReplyData {
    public String address;
    public String title;
    public String content;
    public int hide_user;
    public List<QiNiuMediaInfoEntity> attaches;
    public String lat;
    public String lng;
    public int has_filter;
}
