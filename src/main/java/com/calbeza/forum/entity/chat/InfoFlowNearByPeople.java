/*
 * Holds one nearby-person entry: a user id, name, icon, gender and sign message, a badge list, a
 * UserTagEntity, and near_last_time and near_distance, all behind plain accessors with no checks.
 */
package com.calbeza.forum.entity.chat;

import com.calbeza.forum.entity.my.UserTagEntity;

import java.util.List;

public class InfoFlowNearByPeople {
    private String user_name;
    private String user_icon;
    /**
     * badges and tags are held by reference and are null until set, so callers must check them
     * before reading.
     */
    private List<String> badges;
    private UserTagEntity tags;
    /**
     * user_gender is a string, not an int or enum, so comparisons must use equals on whatever text
     * was set.
     */
    private String user_gender;
    private String user_sign_message;
    /**
     * user_id reads 0 until set, so 0 cannot be told apart from a missing id.
     */
    private int user_id;
    /**
     * near_last_time and near_distance are strings stored as given. Sorting by distance needs
     * parsing first, since string order puts "10" before "9".
     */
    private String near_last_time;
    private String near_distance;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public List<String> getBadges() {
        return badges;
    }

    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public String getUser_sign_message() {
        return user_sign_message;
    }

    public void setUser_sign_message(String user_sign_message) {
        this.user_sign_message = user_sign_message;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNear_last_time() {
        return near_last_time;
    }

    public void setNear_last_time(String near_last_time) {
        this.near_last_time = near_last_time;
    }

    public String getNear_distance() {
        return near_distance;
    }

    public void setNear_distance(String near_distance) {
        this.near_distance = near_distance;
    }
}
