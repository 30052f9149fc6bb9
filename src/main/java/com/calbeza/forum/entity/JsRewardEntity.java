/*
 * Stores a reward request's desc and descplaceholder strings and its reward_type, uid and
 * target_id ints. Each getter and setter maps one-to-one onto a private field with no checks, so a
 * null desc is stored as given.
 */
package com.calbeza.forum.entity;

public class JsRewardEntity {
    private String desc;
    private String descplaceholder;
    /**
     * The three int fields read 0 until their setters run.
     */
    private int reward_type;
    private int uid;
    private int target_id;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDescplaceholder() {
        return descplaceholder;
    }

    public void setDescplaceholder(String descplaceholder) {
        this.descplaceholder = descplaceholder;
    }

    public int getReward_type() {
        return reward_type;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }
}
