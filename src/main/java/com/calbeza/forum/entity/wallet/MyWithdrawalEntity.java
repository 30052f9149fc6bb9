/*
 * Wraps MyWithdrawalData, the values of one withdrawal view: a balance, account details, several
 * int values, limits and fees. The limits mix types: min is an int while max is text, and fee is
 * an int while fee_min and fee_max are doubles. Comparing an amount against them therefore needs
 * conversions. Setters store values unchecked, so nothing keeps min below max or fee_min below
 * fee_max.
 */
package com.calbeza.forum.entity.wallet;

public class MyWithdrawalEntity {
    public static class MyWithdrawalData {
        /**
         * balance is text, so it keeps its digits as received and must be parsed before it is
         * compared with min or max.
         */
        private String balance;
        /**
         * pwd, is_wx, is_ali and phone are ints, not booleans, and read 0 when unset.
         */
        private int pwd;
        private int is_wx;
        private String nickname;
        private String tips;
        private int is_ali;
        private String account;
        private String ali_nickname;
        private int phone;
        /**
         * Because min is an int and max a String, a check such as amount <= max needs max parsed
         * first, and a null max cannot be parsed.
         */
        private int min;
        private String max;
        private int fee;
        /**
         * fee_min and fee_max are doubles, so they can hold fractions that the int fee cannot.
         */
        private double fee_min;
        private double fee_max;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getPwd() {
            return pwd;
        }

        public void setPwd(int pwd) {
            this.pwd = pwd;
        }

        public int getIs_wx() {
            return is_wx;
        }

        public void setIs_wx(int is_wx) {
            this.is_wx = is_wx;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getIs_ali() {
            return is_ali;
        }

        public void setIs_ali(int is_ali) {
            this.is_ali = is_ali;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAli_nickname() {
            return ali_nickname;
        }

        public void setAli_nickname(String ali_nickname) {
            this.ali_nickname = ali_nickname;
        }

        public int getPhone() {
            return phone;
        }

        public void setPhone(int phone) {
            this.phone = phone;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public int getFee() {
            return fee;
        }

        public void setFee(int fee) {
            this.fee = fee;
        }

        public double getFee_min() {
            return fee_min;
        }

        public void setFee_min(double fee_min) {
            this.fee_min = fee_min;
        }

        public double getFee_max() {
            return fee_max;
        }

        public void setFee_max(double fee_max) {
            this.fee_max = fee_max;
        }
    }
}
