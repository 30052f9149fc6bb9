/*
 * Plain mutable holder, extending BaseJsEvent, for a gift outcome: an int success flag, source and
 * display entities, an order id and a callback name, each read and written only through its own
 * getter and setter.
 */
package com.calbeza.forum.event.gift;

import com.calbeza.forum.base.BaseJsEvent;
import com.calbeza.forum.entity.gift.GiftDisplayEntity;
import com.calbeza.forum.entity.gift.GiftSourceEntity;

public class GiftResultEvent extends BaseJsEvent{
    /**
     * Kept as an int rather than a boolean, so callers decide which values mean success; it stays
     * 0 until setIsSuccess is called.
     */
    private int isSuccess;
    private GiftSourceEntity sourceEntity;
    private int orderId;
    private GiftDisplayEntity displayEntity;
    /**
     * Null until set, and nothing here checks it, so a reader must handle a missing callback name.
     */
    private String jsCallbackName;

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public GiftSourceEntity getSourceEntity() {
        return sourceEntity;
    }

    public void setSourceEntity(GiftSourceEntity sourceEntity) {
        this.sourceEntity = sourceEntity;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public GiftDisplayEntity getDisplayEntity() {
        return displayEntity;
    }

    public void setDisplayEntity(GiftDisplayEntity displayEntity) {
        this.displayEntity = displayEntity;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }
}
