/*
 * Serializable holder for one contact: user_id and uid ints; nickname, avatar and show_name
 * strings; ints is_admin, in_group, max and is_friend; and a boolean choose. Every accessor maps
 * straight onto its field.
 */
package com.calbeza.forum.entity.chat;

import java.io.Serializable;

/**
 * Implements Serializable with no explicit serialVersionUID, so the JVM derives one from the class
 * shape. Adding or removing a field changes it and breaks reading instances written before the
 * change.
 */
public class ContactsDetailEntity implements Serializable {
    /**
     * user_id and uid are separate ints that the class never syncs; setting one leaves the other
     * at its old value or 0.
     */
    private int user_id;
    private String nickname;
    private int uid;
    private String avatar;
    private int is_admin;
    private String show_name;
    private int in_group;
    /**
     * choose is the only boolean field and defaults to false, while every other flag-like field is
     * an int.
     */
    private boolean choose;
    private int max;
    private int is_friend;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public int getIn_group() {
        return in_group;
    }

    public void setIn_group(int in_group) {
        this.in_group = in_group;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }
}
