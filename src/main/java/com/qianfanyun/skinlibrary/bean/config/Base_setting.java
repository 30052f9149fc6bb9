/*
 * A section of Config that fastjson fills from the JSON using the property names its setters give.
 * Renaming an accessor would stop that key from being bound.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Base settings: the login screen, the first-run guide images, the logo shown under the splash ad
 * and the main colour (#RRGGBB).
 */
public class Base_setting implements Serializable {

    /**
     * Each nested object or string is null when its key is missing from the JSON, so readers must
     * check before using it.
     */
    private Login login;
    private App_guide_img app_guide_img;
    private String app_start_ad_logo_bottom;
    /**
     * Kept as text; nothing here parses or checks the colour.
     */
    private String color_main;

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    public App_guide_img getApp_guide_img() {
        return app_guide_img;
    }

    public void setApp_guide_img(App_guide_img app_guide_img) {
        this.app_guide_img = app_guide_img;
    }

    public String getApp_start_ad_logo_bottom() {
        return app_start_ad_logo_bottom;
    }

    public void setApp_start_ad_logo_bottom(String app_start_ad_logo_bottom) {
        this.app_start_ad_logo_bottom = app_start_ad_logo_bottom;
    }

    public String getColor_main() {
        return color_main;
    }

    public void setColor_main(String color_main) {
        this.color_main = color_main;
    }
}
