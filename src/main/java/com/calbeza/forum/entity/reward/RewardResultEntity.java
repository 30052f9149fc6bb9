/*
 * Holds two whole-number amounts, gold and cash, with a getter and setter each; both read 0 until
 * set.
 */
package com.calbeza.forum.entity.reward;

public class RewardResultEntity {
    private int gold;
    private int cash;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getCash() {
        return cash;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }
}
