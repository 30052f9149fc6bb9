/*
 * Pairs an int num with a cover string. num reads as 0 and cover as null until their setters run.
 */
package com.calbeza.forum.entity.gift;

public class GiftDataEntity {
    private int num;
    private String cover;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
