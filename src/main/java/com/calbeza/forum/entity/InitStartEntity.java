/*
 * Wraps a single Dispatch, which is null until set.
 */
package com.calbeza.forum.entity;

import com.calbeza.forum.entity.home.Dispatch;

public class InitStartEntity {
    private Dispatch dispatch;

    public Dispatch getDispatch() {
        return dispatch;
    }

    public void setDispatch(Dispatch dispatch) {
        this.dispatch = dispatch;
    }

    /**
     * Adds no members; an instance is a distinct type whose dispatch starts null.
     */
    public static class NullInitStartEntity extends InitStartEntity {
    }
}
