/*
 * Groups the settings outside the layout. ConfigHelper reads copywriting from here for the app's
 * words, and global_icon, system and h5 each wrap a smaller section. A section the config leaves
 * out stays null, so readers check it first, as ConfigHelper does; font_size_flag reads 0 when
 * absent.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Other settings: the app's wording, global switches, system options, the default font size step
 * (0 to 3) and the in-app web page settings.
 */
public class Other_setting implements Serializable {

    private Copywriting copywriting;
    private Global_icon global_icon;
    private System_setting system;
    private int font_size_flag;
    private H5 h5;

    public Copywriting getCopywriting() {
        return copywriting;
    }

    public void setCopywriting(Copywriting copywriting) {
        this.copywriting = copywriting;
    }

    public Global_icon getGlobal_icon() {
        return global_icon;
    }

    public void setGlobal_icon(Global_icon global_icon) {
        this.global_icon = global_icon;
    }

    public System_setting getSystem() {
        return system;
    }

    public void setSystem(System_setting system) {
        this.system = system;
    }

    public int getFont_size_flag() {
        return font_size_flag;
    }

    public void setFont_size_flag(int font_size_flag) {
        this.font_size_flag = font_size_flag;
    }

    public H5 getH5() {
        return h5;
    }

    public void setH5(H5 h5) {
        this.h5 = h5;
    }
}
