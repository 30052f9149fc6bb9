/*
 * Describes a title bar's left side with setters that return this for chaining. An absent
 * left_option reads as 0 and an absent back_color as null; Module.clone() copies this bean through
 * JSON.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The left side of a tab's title bar: what it shows (left_option, e.g. 100 a back button) and the
 * back button's colour (#RRGGBB).
 */
public class Left implements Serializable {

    private int left_option;
    private String back_color;

    public int getLeft_option() {
        return left_option;
    }

    public Left setLeft_option(int left_option) {
        this.left_option = left_option;
        return this;
    }

    public String getBack_color() {
        return back_color;
    }

    public Left setBack_color(String back_color) {
        this.back_color = back_color;
        return this;
    }
}
