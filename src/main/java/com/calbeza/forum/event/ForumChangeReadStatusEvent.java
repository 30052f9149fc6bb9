/*
 * Extends BaseJsEvent with three int states, each with its own getter and setter and each 0 until
 * set.
 */
package com.calbeza.forum.event;

import com.calbeza.forum.base.BaseJsEvent;

/**
 * forum 改变读取状态事件
 */
public class ForumChangeReadStatusEvent extends BaseJsEvent {
    /**
     * 改变主帖是否为只看楼主
     */
    private int isSeeMaster;
    /**
     * 改变支持数从高到低是否选择的状态
     */
    private int supportOrder;
    /**
     * 改变回复数从高到低的选择状态
     */
    private int replyOrder;


    /**
     * Returned as an int rather than a boolean, so the class passes along whatever encoding the
     * sender chose.
     */
    public int getIsSeeMaster() {
        return isSeeMaster;
    }

    public void setIsSeeMaster(int isSeeMaster) {
        this.isSeeMaster = isSeeMaster;
    }

    public int getSupportOrder() {
        return supportOrder;
    }

    public void setSupportOrder(int supportOrder) {
        this.supportOrder = supportOrder;
    }

    public int getReplyOrder() {
        return replyOrder;
    }

    public void setReplyOrder(int replyOrder) {
        this.replyOrder = replyOrder;
    }
}
