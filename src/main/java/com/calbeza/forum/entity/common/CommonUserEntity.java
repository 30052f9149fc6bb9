/*
 * Describes a user with profile text, several integer flags and codes, a badge list and a tag
 * object, stored in fields with plain accessors. Every int field reads 0 until set and every
 * reference field reads null, so callers that test a flag against 1 treat an unset flag as off.
 */
package com.calbeza.forum.entity.common;

import com.calbeza.forum.entity.my.UserTagEntity;

import java.util.List;

public class CommonUserEntity {
    /**
     * Public, unlike the other fields, so it can be changed directly as well as through setAvatar;
     * both paths write the same field.
     */
    public String avatar;
    private List<String> badges;
    private String username;
    /**
     * uid and user_id are separate fields, and setting one never updates the other.
     */
    private int uid;
    private int is_followed;
    private int user_id;
    private int is_avatar_verify;
    private String signature;
    /**
     * setTags stores the UserTagEntity reference as given, so later changes to that object show
     * through getTags.
     */
    private UserTagEntity tags;
    private String direct;
    private int gender;
    private int is_vip;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<String> getBadges() {
        return badges;
    }

    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    public int getIs_avatar_verify() {
        return is_avatar_verify;
    }

    public void setIs_avatar_verify(int is_avatar_verify) {
        this.is_avatar_verify = is_avatar_verify;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }
}
