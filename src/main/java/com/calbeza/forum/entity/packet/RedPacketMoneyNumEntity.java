/*
 * Holds a money amount, a count and a message, set together by the three-argument constructor or
 * one by one after the empty one.
 */
package com.calbeza.forum.entity.packet;

public class RedPacketMoneyNumEntity {
    private double money;
    /**
     * num is a double, not an int, so a count such as 3 is held as 3.0.
     */
    private double num;
    private String msg;

    public RedPacketMoneyNumEntity(double money, double num, String msg) {
        this.money = money;
        this.num = num;
        this.msg = msg;
    }

    public RedPacketMoneyNumEntity() {
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
