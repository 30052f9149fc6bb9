/*
 * Holds a single integer order value, which is 0 until setDefautOrder is called.
 */
package com.calbeza.forum.event.forum;

public class DefaultOrderEvent {
    private int defautOrder;

    public int getDefautOrder() {
        return defautOrder;
    }

    public void setDefautOrder(int defautOrder) {
        this.defautOrder = defautOrder;
    }

}
