package com.calbeza.forum.entity.reward;

public class RewardResultEntity {
    private String gold;
    private int cash;

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public int getCash() {
        return cash;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }
}
