/*
 * Wraps DataEntity, which holds one order id as an int that reads 0 until set.
 */
package com.calbeza.forum.entity.wallet;

public class SendShareRedPacketEntity {
    public static class DataEntity {
        private int order_id;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
