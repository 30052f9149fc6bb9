/*
 * Holds a single icon string behind a plain getter and setter; it is null until set.
 */
package com.calbeza.forum.entity.infoflowmodule;

public class InfoFlowWeatherEntity {
    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
