/*
 * Wraps one asset balance record in a nested static class. The outer class has no fields and only
 * groups MyAssetBalanceData under its name.
 */
package com.calbeza.forum.entity.my;

public class MyAssetBalanceEntity {
    public static class MyAssetBalanceData {
        private String title;
        private String date;
        /**
         * amount and balance are kept as text, so any arithmetic on them needs parsing outside
         * this class.
         */
        private String amount;
        private String balance;
        private String tips;
        /**
         * id is an int that reads 0 until set, so a value of 0 cannot tell an unset record from
         * one whose id really is 0.
         */
        private int id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
