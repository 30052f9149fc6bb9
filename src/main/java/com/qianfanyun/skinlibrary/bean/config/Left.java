package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The left side of a tab's title bar: what it shows (left_option, e.g. 100 a back button).
 */
public class Left implements Serializable {

    private int left_option;

    public int getLeft_option() {
        return left_option;
    }

    public Left setLeft_option(int left_option) {
        this.left_option = left_option;
        return this;
    }
}
