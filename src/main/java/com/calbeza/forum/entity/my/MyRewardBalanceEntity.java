/*
 * Holds one reward balance record nested in MyRewardBalanceEntity: the related user, a date, a
 * description, an amount and three source fields.
 */
package com.calbeza.forum.entity.my;

import com.calbeza.forum.entity.common.CommonUserEntity;

public class MyRewardBalanceEntity {
    public static class MyRewardBalanceData {
        /**
         * user is a CommonUserEntity reference stored exactly as given, and it is null until
         * setUser runs.
         */
        private CommonUserEntity user;
        private String date;
        private String desc;
        /**
         * amount is text, not a number, so sums or comparisons require parsing elsewhere.
         */
        private String amount;
        /**
         * sourcetype is an int while sourceid and sourcelink are Strings. The three are set
         * independently, and nothing checks that they agree.
         */
        private int sourcetype;
        private String sourceid;
        private String sourcelink;

        public CommonUserEntity getUser() {
            return user;
        }

        public void setUser(CommonUserEntity user) {
            this.user = user;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(int sourcetype) {
            this.sourcetype = sourcetype;
        }

        public String getSourceid() {
            return sourceid;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public String getSourcelink() {
            return sourcelink;
        }

        public void setSourcelink(String sourcelink) {
            this.sourcelink = sourcelink;
        }
    }
}
