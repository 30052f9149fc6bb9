/*
 * Holds the floating button a column shows, built with chained setters that each return this.
 * Unlike Entrance it has no tint, and its icon may be a URL as well as a mipmap entry name.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The floating button of a column: its icon (mipmap entry name or URL), label and link.
 */
public class FloatEntrance implements Serializable {

    private String icon;
    private String text;
    private String direct;

    public String getIcon() {
        return icon;
    }

    public FloatEntrance setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getText() {
        return text;
    }

    public FloatEntrance setText(String text) {
        this.text = text;
        return this;
    }

    public String getDirect() {
        return direct;
    }

    public FloatEntrance setDirect(String direct) {
        this.direct = direct;
        return this;
    }
}
