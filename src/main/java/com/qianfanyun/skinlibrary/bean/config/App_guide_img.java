/*
 * A bean inside the base settings, filled from the config JSON by the property name its accessors
 * give.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The first-run guide: the image names shown page by page (empty: no guide).
 */
public class App_guide_img implements Serializable {

    /**
     * Null when the JSON has no such key.
     */
    private String[] start_guide_normal;

    public String[] getStart_guide_normal() {
        return start_guide_normal;
    }

    public void setStart_guide_normal(String[] start_guide_normal) {
        this.start_guide_normal = start_guide_normal;
    }
}
