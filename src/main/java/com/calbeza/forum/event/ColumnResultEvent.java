/*
 * Carries a home-columns entity, a current position and a type string; the constructor sets all
 * three, and each has a getter and a setter.
 */
package com.calbeza.forum.event;

import com.calbeza.forum.entity.column.HomeColumnsEntity;

/**
 * 栏目的结果事件
 */
public class ColumnResultEvent {

    /**
     * The single constructor always overwrites this initializer, so the field holds exactly the
     * entity that was passed.
     */
    private HomeColumnsEntity entity = null;

    private String type;


    private int currentPosition;

    public ColumnResultEvent(HomeColumnsEntity entity, int currentPosition, String type) {
        this.entity = entity;
        this.currentPosition = currentPosition;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public HomeColumnsEntity getEntity() {
        return entity;
    }

    public void setEntity(HomeColumnsEntity entity) {
        this.entity = entity;
    }
}
