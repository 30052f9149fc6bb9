/*
 * Wraps a DataEntity that pairs two GiftIncomeDetailEntity values, one under cash and one under
 * gold. Either stays null until its setter is called.
 */
package com.calbeza.forum.entity.gift;

public class GiftIncomeEntity {
    public static class DataEntity {
        private GiftIncomeDetailEntity cash;
        private GiftIncomeDetailEntity gold;

        public GiftIncomeDetailEntity getCash() {
            return cash;
        }

        public void setCash(GiftIncomeDetailEntity cash) {
            this.cash = cash;
        }

        public GiftIncomeDetailEntity getGold() {
            return gold;
        }

        public void setGold(GiftIncomeDetailEntity gold) {
            this.gold = gold;
        }
    }
}
