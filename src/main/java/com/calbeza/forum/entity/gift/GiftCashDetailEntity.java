/*
 * Groups nested types for a cash-detail result. DataEntity holds a total as a string plus a list
 * of CashDetailData rows, and each row is a num string and a time string.
 */
package com.calbeza.forum.entity.gift;

import java.util.List;

public class GiftCashDetailEntity {
    public static class DataEntity {
        private String total;
        /**
         * getList returns the same list reference it was given, so changes made through it show up
         * here. The list stays null until setList is called.
         */
        private List<CashDetailData> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<CashDetailData> getList() {
            return list;
        }

        public void setList(List<CashDetailData> list) {
            this.list = list;
        }

        /**
         * Both values in a row are strings, so summing num values needs parsing first.
         */
        public static class CashDetailData {
            private String num;
            private String time;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
