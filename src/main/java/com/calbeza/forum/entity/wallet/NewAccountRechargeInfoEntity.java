/*
 * Holds a minimum as text and an order id as an int; the id reads 0 until set, unlike the text
 * order id of CreateOrderEntity.
 */
package com.calbeza.forum.entity.wallet;

public class NewAccountRechargeInfoEntity {
    private String min;
    private int order_id;

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
