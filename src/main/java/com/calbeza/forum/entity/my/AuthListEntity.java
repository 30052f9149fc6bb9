/*
 * Describes one entry with name, direct, text and color strings, a list of
 * UserTagEntity.GroupsBean tags, and int values is_show, allow_change, is_vip and group_id. Every
 * accessor reads or writes one field, so no setter checks or links the fields.
 */
package com.calbeza.forum.entity.my;

import java.util.List;

public class AuthListEntity {
    private String name;
    /**
     * The list passed to setTag is kept by reference, not copied, and stays null until set.
     */
    private List<UserTagEntity.GroupsBean> tag;
    /**
     * These are ints, not booleans, so any number can be stored; each reads 0 on a fresh instance.
     */
    private int is_show;
    private int allow_change;
    private int is_vip;
    private String direct;
    private String text;
    private String color;
    /**
     * Stored apart from the tag list; nothing here ties it to the tags.
     */
    private int group_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<UserTagEntity.GroupsBean> getTag() {
        return tag;
    }

    public void setTag(List<UserTagEntity.GroupsBean> tag) {
        this.tag = tag;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getAllow_change() {
        return allow_change;
    }

    public void setAllow_change(int allow_change) {
        this.allow_change = allow_change;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }
}
