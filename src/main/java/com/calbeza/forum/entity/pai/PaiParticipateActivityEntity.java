/*
 * Models one participant record: identity, avatar, display marks, level data, tags and badges, as
 * flat fields whose meanings are listed in the comment below. Every getter returns its field as
 * stored, with no null-to-"" default, so callers must handle null strings, lists and tags
 * themselves. Int flags such as user_vip and is_join_meet read 0 until set.
 */
package com.calbeza.forum.entity.pai;

import com.calbeza.forum.entity.my.UserTagEntity;

import java.util.List;

public class PaiParticipateActivityEntity {

    /**
     * avatar 头像
     * user_id 用户ID
     * user_name 用户名
     * user_icon 遇见同城认证标识图片Url，为空则不显示
     * user_vip vip标识，1表示vip，其它无意义
     * user_gender 性别，0为女1为男
     * is_followed 关注标识1为已关注，0为未关注
     * num_str 组合输出的数字【如3楼 1周前】
     * user_sign_message 说说（约战信内容）
     */
    private String avatar;
    private int user_id;
    private String user_name;
    private String user_icon;
    private int user_vip;
    private int user_gender;
    private int is_followed;
    private String num_str;
    private String user_sign_message;
    private int is_join_meet;// 参加约战标识 0 未参加 1 已参加 2 进行中
    private List<String> badges; // 话题发起人勋章
    /**
     * u_level is kept as a string while lv is an int and lv_name a string; no code here links the
     * three.
     */
    private String u_level;
    /**
     * A 32-bit int, so it holds at most 2147483647.
     */
    private int dateline;
    private String group_name;
    /**
     * Plain text; no colour format is checked here.
     */
    private String group_color;
    private int lv;
    private String lv_name;
    private UserTagEntity tags;
    /**
     * A separate list from badges; the two are stored and returned independently.
     */
    private List<String> user_badges;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<String> getBadges() {
        // Returned without copying, so edits to the returned list change this object.
        return badges;
    }

    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    public String getU_level() {
        return u_level;
    }

    public void setU_level(String u_level) {
        this.u_level = u_level;
    }

    public int getDateline() {
        return dateline;
    }

    public void setDateline(int dateline) {
        this.dateline = dateline;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_color() {
        return group_color;
    }

    public void setGroup_color(String group_color) {
        this.group_color = group_color;
    }

    public int getLv() {
        return lv;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public String getLv_name() {
        return lv_name;
    }

    public void setLv_name(String lv_name) {
        this.lv_name = lv_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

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

    public int getUser_vip() {
        return user_vip;
    }

    public void setUser_vip(int user_vip) {
        this.user_vip = user_vip;
    }

    public int getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(int user_gender) {
        this.user_gender = user_gender;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public String getNum_str() {
        return num_str;
    }

    public void setNum_str(String num_str) {
        this.num_str = num_str;
    }

    public String getUser_sign_message() {
        return user_sign_message;
    }

    public void setUser_sign_message(String user_sign_message) {
        this.user_sign_message = user_sign_message;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public UserTagEntity getTags() {
        // May be null; no default UserTagEntity is created.
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public List<String> getUser_badges() {
        return user_badges;
    }

    public void setUser_badges(List<String> user_badges) {
        this.user_badges = user_badges;
    }
}
