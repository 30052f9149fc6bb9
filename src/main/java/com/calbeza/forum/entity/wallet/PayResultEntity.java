/*
 * Wraps PayResultData, which holds an int is_pay that reads 0 when unset and an href text that
 * reads null when unset.
 */
package com.calbeza.forum.entity.wallet;

public class PayResultEntity {
    public static class PayResultData {
        private int is_pay;
        private String href;

        public int getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(int is_pay) {
            this.is_pay = is_pay;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public static class PayResultWX {
        }
    }
}
