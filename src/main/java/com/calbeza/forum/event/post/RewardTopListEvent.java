/*
 * BaseJsEvent subtype holding one entry's integer id, name and avator string, each filled through
 * its own setter after the default constructor runs; id starts at 0.
 */
package com.calbeza.forum.event.post;

import com.calbeza.forum.base.BaseJsEvent;

public class RewardTopListEvent extends BaseJsEvent {
    private int id;
    private String name;
    private String avator;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }
}
