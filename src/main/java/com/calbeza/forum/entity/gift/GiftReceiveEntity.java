/*
 * Wraps a DataEntity for received gifts. It holds the ints cash_convert, gold_convert and
 * pay_enable, the strings gifts_num, cash and gold, and a log list of GiftRecordEntity rows.
 */
package com.calbeza.forum.entity.gift;

import java.util.List;

public class GiftReceiveEntity {
    public static class DataEntity {
        /**
         * These ints read as 0 when unset, which is the same as an explicit 0.
         */
        private int cash_convert;
        private int gold_convert;
        private String gifts_num;
        private int pay_enable;
        /**
         * cash and gold are strings, not numbers, so callers doing arithmetic must parse them and
         * handle null when they are unset.
         */
        private String cash;
        private String gold;
        /**
         * log uses the same GiftRecordEntity list type as GiftSendEntity.DataEntity, and it is
         * returned by reference without copying.
         */
        private List<GiftRecordEntity> log;

        public int getCash_convert() {
            return cash_convert;
        }

        public void setCash_convert(int cash_convert) {
            this.cash_convert = cash_convert;
        }

        public int getGold_convert() {
            return gold_convert;
        }

        public void setGold_convert(int gold_convert) {
            this.gold_convert = gold_convert;
        }

        public String getGifts_num() {
            return gifts_num;
        }

        public void setGifts_num(String gifts_num) {
            this.gifts_num = gifts_num;
        }

        public int getPay_enable() {
            return pay_enable;
        }

        public void setPay_enable(int pay_enable) {
            this.pay_enable = pay_enable;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public List<GiftRecordEntity> getLog() {
            return log;
        }

        public void setLog(List<GiftRecordEntity> log) {
            this.log = log;
        }
    }
}
