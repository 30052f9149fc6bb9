/*
 * Immutable settings for BaseModuleTopView.setConfig, built through the nested Builder and copied
 * once in the private constructor. Unset int fields stay 0, which setConfig treats as hidden, so a
 * Builder that never calls show_title produces a header that hides itself. Unset strings stay
 * null, and a null desc_direct leaves the arrow hidden and the header not clickable.
 */
package com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView;

/**
 * 说明：顶部View的配置项
 */
public class ModuleTopConfig {
    private String title;
    private int show_title;//	是否显示头部标题 1显示 0不显示
    private int desc_status;//	是否显示右侧菜单 0不显示 1显示
    private String desc_direct;//	右侧跳转地址
    private String desc_content;//标题右侧的内容

    public String getTitle() {
        return title;
    }

    public int getShow_title() {
        return show_title;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public String getDesc_direct() {
        return desc_direct;
    }

    public String getDesc_content() {
        return desc_content;
    }

    /**
     * Private, so build() is the only way to get an instance; the fields are copied here, so later
     * Builder calls do not change configs already built.
     */
    private ModuleTopConfig(Builder builder) {
        title = builder.title;
        show_title = builder.show_title;
        desc_status = builder.desc_status;
        desc_direct = builder.desc_direct;
        desc_content = builder.desc_content;
    }


    /**
     * Each setter returns the same Builder for chaining; build() can be called repeatedly, and
     * each call yields an independent snapshot of the current values.
     */
    public static final class Builder {
        private String title;
        private int show_title;
        private int desc_status;
        private String desc_direct;
        private String desc_content;

        public Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder show_title(int val) {
            show_title = val;
            return this;
        }

        public Builder desc_status(int val) {
            desc_status = val;
            return this;
        }

        public Builder desc_direct(String val) {
            desc_direct = val;
            return this;
        }

        public Builder desc_content(String val) {
            desc_content = val;
            return this;
        }

        public ModuleTopConfig build() {
            return new ModuleTopConfig(this);
        }
    }
}
