/*
 * Holds a tab's two icon names, one for the selected state and one for the other; Module.clone()
 * copies this bean through JSON, so a screen may change them on its copy.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * A tab's icons (mipmap entry names) when selected and not.
 */
public class Tab_icon implements Serializable {

    private String select;
    private String unselect;

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String getUnselect() {
        return unselect;
    }

    public void setUnselect(String unselect) {
        this.unselect = unselect;
    }
}
