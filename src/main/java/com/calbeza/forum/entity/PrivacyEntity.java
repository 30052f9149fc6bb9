/*
 * Stores two int privacy settings, user_list_how_long and user_list_who, behind plain getters and
 * setters. Both read 0 until set, and nothing checks their range.
 */
package com.calbeza.forum.entity;

public class PrivacyEntity {
    private int user_list_how_long;
    private int user_list_who;

    public int getUser_list_how_long() {
        return user_list_how_long;
    }

    public void setUser_list_how_long(int user_list_how_long) {
        this.user_list_how_long = user_list_how_long;
    }

    public int getUser_list_who() {
        return user_list_who;
    }

    public void setUser_list_who(int user_list_who) {
        this.user_list_who = user_list_who;
    }
}
