/*
 * Bean pairing a quick-reply title with its colour. The colour is kept as text and must be parsed
 * before it can tint a view.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * A keyword a service account offers as a quick reply: its title, sent when tapped, and the text
 * colour (#RRGGBB) to show it in.
 */
public class KeyWordReplyEntity implements Serializable {

    private String title;
    private String color;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
