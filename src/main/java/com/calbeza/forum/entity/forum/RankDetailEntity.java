/*
 * One ranking row made of a CommonUserEntity, amount and floor strings, and a UserTagEntity.
 */
package com.calbeza.forum.entity.forum;

import com.calbeza.forum.entity.common.CommonUserEntity;
import com.calbeza.forum.entity.my.UserTagEntity;

public class RankDetailEntity {
    private CommonUserEntity user;
    private String amount;
    private String floor;
    /**
     * This tags field is separate from the tags inside user; setting one does not change the
     * other, so one row can carry two tag values.
     */
    private UserTagEntity tags;

    public CommonUserEntity getUser() {
        return user;
    }

    public void setUser(CommonUserEntity user) {
        this.user = user;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }
}
