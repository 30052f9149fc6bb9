/*
 * Carries one mutable string, set at construction and readable or replaceable later through its
 * getter and setter.
 */
package com.calbeza.forum.event.person;

/**
 * 类描述：修改备注的监听
 */

public class BakNameEvent {

    private String bakName;

    public BakNameEvent(String bakName) {
        this.bakName = bakName;
    }

    public String getBakName() {
        return bakName;
    }

    public void setBakName(String bakName) {
        this.bakName = bakName;
    }
}
