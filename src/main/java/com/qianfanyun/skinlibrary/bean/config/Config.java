/*
 * The root object parsed from app_config.json by ConfigProvider, which rejects a skin config whose
 * layout_setting is missing. Each section is null when its key is absent, so callers check before
 * reading into it.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The app's layout config: base settings, the bottom tabs with their modules, and other settings.
 */
public class Config implements Serializable {

    private Base_setting base_setting;
    private Layout_setting layout_setting;
    private Other_setting other_setting;

    public Base_setting getBase_setting() {
        return base_setting;
    }

    public void setBase_setting(Base_setting base_setting) {
        this.base_setting = base_setting;
    }

    public Layout_setting getLayout_setting() {
        return layout_setting;
    }

    public void setLayout_setting(Layout_setting layout_setting) {
        this.layout_setting = layout_setting;
    }

    public Other_setting getOther_setting() {
        return other_setting;
    }

    public void setOther_setting(Other_setting other_setting) {
        this.other_setting = other_setting;
    }
}
