/*
 * A bean that fastjson fills from the config JSON. Its setters return the instance, so it can also
 * be built by chaining, e.g. new Center().setTitle(t).setTitle_color(c).
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The middle of a tab's title bar: what it shows (center_option) and the title with its colour.
 */
public class Center implements Serializable {

    /**
     * An int field, so it reads 0 when the key is missing.
     */
    private int center_option;
    private String title;
    /**
     * Kept as a string; nothing here parses it into a colour.
     */
    private String title_color;

    public int getCenter_option() {
        return center_option;
    }

    public Center setCenter_option(int center_option) {
        this.center_option = center_option;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Center setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle_color() {
        return title_color;
    }

    public Center setTitle_color(String title_color) {
        this.title_color = title_color;
        return this;
    }
}
