/*
 * Wraps PayInfoData: a title, a price and a list of PayInfoType entries. Each entry gives one pay
 * type with a default marker, an error code and a description. The price stays text and is not
 * parsed here. Nothing stops more than one entry from having is_default set, or none at all.
 */
package com.calbeza.forum.entity.wallet;

import java.util.ArrayList;
import java.util.List;

public class PayInfoEntity {
    public static class PayInfoData {
        /**
         * The list starts as an empty ArrayList, so getPay_types returns an empty list rather than
         * null until it is replaced. Passing null to setPay_types undoes this, and the getter then
         * returns null.
         */
        private List<PayInfoType> pay_types = new ArrayList<>();
        private String title;
        private String price;

        public List<PayInfoType> getPay_types() {
            return pay_types;
        }

        public void setPay_types(List<PayInfoType> pay_types) {
            this.pay_types = pay_types;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public static class PayInfoType {
            /**
             * pay_type, is_default and err_code are ints and read 0 when unset.
             */
            private int pay_type;
            private int is_default;
            private int err_code;
            private String desc;

            public int getPay_type() {
                return pay_type;
            }

            public void setPay_type(int pay_type) {
                this.pay_type = pay_type;
            }

            public int getIs_default() {
                return is_default;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }

            public int getErr_code() {
                return err_code;
            }

            public void setErr_code(int err_code) {
                this.err_code = err_code;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
