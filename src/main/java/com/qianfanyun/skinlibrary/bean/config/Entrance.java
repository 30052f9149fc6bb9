/*
 * Holds one entry of a title bar or of the publish chooser; Right and Publish keep lists of these.
 * Every setter returns this, so an entrance can be built in one chained expression, such as new
 * Entrance().setIcon(a).setText(b).setDirect(c).
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * A tappable entrance: its icon (mipmap entry name), label, the link it opens and an optional
 * tint (#RRGGBB).
 */
public class Entrance implements Serializable {

    private String icon;
    private String text;
    private String direct;
    private String tintColor;

    public String getIcon() {
        return icon;
    }

    public Entrance setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getText() {
        return text;
    }

    public Entrance setText(String text) {
        this.text = text;
        return this;
    }

    public String getDirect() {
        return direct;
    }

    public Entrance setDirect(String direct) {
        this.direct = direct;
        return this;
    }

    public String getTintColor() {
        return tintColor;
    }

    public Entrance setTintColor(String tintColor) {
        this.tintColor = tintColor;
        return this;
    }
}
