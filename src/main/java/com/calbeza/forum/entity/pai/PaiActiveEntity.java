/*
 * Holds one active user's row: name, icon, badge list, tag groups, a follow flag, id, a count
 * string and a list of image strings. Tags reuse UserTagEntity, so the same badge groups and
 * is_join_meet flag appear here.
 */
package com.calbeza.forum.entity.pai;

import com.calbeza.forum.entity.my.UserTagEntity;

import java.util.List;

public class PaiActiveEntity {
    private String user_name;
    private String user_icon;
    /**
     * Badges are a list of strings, null rather than empty when unset.
     */
    private List<String> user_badges;
    private UserTagEntity tags;
    /**
     * is_followed is an int, not a boolean; unset, it reads 0.
     */
    private int is_followed;
    private int user_id;
    /**
     * The count is already a string and is stored as given; nothing here derives it from img.
     */
    private String num_str;
    private List<String> img;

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

    public List<String> getUser_badges() {
        return user_badges;
    }

    public void setUser_badges(List<String> user_badges) {
        this.user_badges = user_badges;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNum_str() {
        return num_str;
    }

    public void setNum_str(String num_str) {
        this.num_str = num_str;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }
}
