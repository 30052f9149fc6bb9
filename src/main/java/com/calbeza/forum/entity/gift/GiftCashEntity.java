/*
 * Wraps a DataEntity that holds a title string and a msg string. The outer class has no fields, so
 * only the nested type carries data.
 */
package com.calbeza.forum.entity.gift;

public class GiftCashEntity {
    public static class DataEntity {
        private String title;
        private String msg;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
