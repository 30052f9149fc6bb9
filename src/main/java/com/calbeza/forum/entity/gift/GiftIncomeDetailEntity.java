/*
 * Holds one income figure: an int is_open flag, a num string and a text string.
 * GiftIncomeEntity.DataEntity uses this type twice, once for cash and once for gold.
 */
package com.calbeza.forum.entity.gift;

public class GiftIncomeDetailEntity {
    private int is_open;
    private String num;
    private String text;

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
