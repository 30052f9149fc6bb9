/*
 * Ties a list of HeadGiftsItemEntity gifts to one int user_id; the list is kept by reference and
 * the id is 0 until set.
 */
package com.calbeza.forum.entity.my;

import java.util.List;

public class CompanyGiftItemEntity {
    private List<HeadGiftsItemEntity> gifts;
    private int user_id;

    public List<HeadGiftsItemEntity> getGifts() {
        return gifts;
    }

    public void setGifts(List<HeadGiftsItemEntity> gifts) {
        this.gifts = gifts;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
