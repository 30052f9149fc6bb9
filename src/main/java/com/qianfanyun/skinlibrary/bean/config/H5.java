/*
 * Carries one number, nav_style, for in-app web pages; when the config omits it, it reads as 0,
 * the int default.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * In-app web page settings: the navigation bar style handed to pages.
 */
public class H5 implements Serializable {

    private int nav_style;

    public int getNav_style() {
        return nav_style;
    }

    public void setNav_style(int nav_style) {
        this.nav_style = nav_style;
    }
}
