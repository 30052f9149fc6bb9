/*
 * ConfigHelper.isLoginStatusWhite reads this bean and treats only status_bar_white == 1 as white.
 * style is kept as a string, so callers must match "1" as text.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The login screen's settings: style "1" is the layout without a background picture;
 * status_bar_white 1 gives the screen a white status bar.
 */
public class Login implements Serializable {

    private String style;
    private int status_bar_white;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getStatus_bar_white() {
        return status_bar_white;
    }

    public void setStatus_bar_white(int status_bar_white) {
        this.status_bar_white = status_bar_white;
    }
}
