/*
 * Wraps DataEntity, which holds one order id as text that is null until set.
 */
package com.calbeza.forum.entity.wallet;

public class CreateOrderEntity {
    public static class DataEntity {
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
