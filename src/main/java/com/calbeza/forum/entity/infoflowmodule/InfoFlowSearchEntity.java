/*
 * Holds a single desc string behind a plain getter and setter; it is null until set.
 */
package com.calbeza.forum.entity.infoflowmodule;

public class InfoFlowSearchEntity {
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
