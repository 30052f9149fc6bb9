/*
 * The outer class namespaces DataEntity, which holds an int result, a text string and a
 * cancel_uids list of Integer.
 */
package com.calbeza.forum.entity.chat;

import java.util.List;

public class GroupMemberAddEntity {
    public static class DataEntity {
        private int result;
        private String text;
        /**
         * cancel_uids is a List<Integer>, so unboxing a null element into an int throws
         * NullPointerException. The list itself is null until set.
         */
        private List<Integer> cancel_uids;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<Integer> getCancel_uids() {
            return cancel_uids;
        }

        public void setCancel_uids(List<Integer> cancel_uids) {
            this.cancel_uids = cancel_uids;
        }
    }
}
