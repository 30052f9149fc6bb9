/*
 * Holds a price and a gold name, both as text; the price is not parsed here, so it keeps its form
 * exactly as received.
 */
package com.calbeza.forum.entity.wallet;

public class NewGoldInfoEntity {
    private String price;
    private String gold_name;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGold_name() {
        return gold_name;
    }

    public void setGold_name(String gold_name) {
        this.gold_name = gold_name;
    }
}
