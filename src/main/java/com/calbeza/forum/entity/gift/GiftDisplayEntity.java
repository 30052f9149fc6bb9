/*
 * Holds a gift name and a gift count, both as strings. The count is kept exactly as given and is
 * never parsed or summed here.
 */
package com.calbeza.forum.entity.gift;

public class GiftDisplayEntity {
    private String giftName;
    private String giftCount;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }
}
