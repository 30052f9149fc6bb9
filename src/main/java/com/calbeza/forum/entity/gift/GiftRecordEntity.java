/*
 * Describes one gift log entry, with user_id, type, target_id and is_vip as ints and user_name,
 * avatar, gift_info, type_name and cost as strings, each behind a plain getter and setter.
 * GiftReceiveEntity and GiftSendEntity both hold lists of this type.
 */
package com.calbeza.forum.entity.gift;

public class GiftRecordEntity {
    private int user_id;
    /**
     * type is a raw int and type_name is a separate string. Nothing here keeps the two consistent,
     * so setting one does not update the other.
     */
    private int type;
    private int target_id;
    private String user_name;
    private String avatar;
    private String gift_info;
    private String type_name;
    /**
     * cost is stored as text, so it must be parsed before any arithmetic.
     */
    private String cost;
    private int is_vip;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGift_info() {
        return gift_info;
    }

    public void setGift_info(String gift_info) {
        this.gift_info = gift_info;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }
}
