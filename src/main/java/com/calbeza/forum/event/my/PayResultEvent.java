/*
 * Extends BaseJsEvent; its constructor sets the inherited tag field and a functionName that has no
 * setter. The order id, result code, result text and status are filled through setters afterwards.
 */
package com.calbeza.forum.event.my;

import com.calbeza.forum.base.BaseJsEvent;

public class PayResultEvent extends BaseJsEvent {
    private int orderId;
    /**
     * orderId and resultCode start at 0, so an unset code cannot be told apart from a real 0.
     */
    private int resultCode;
    private String functionName;
    private String resultText;
    /**
     * status can be set but has no getter in this class.
     */
    private int status;

    public PayResultEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
