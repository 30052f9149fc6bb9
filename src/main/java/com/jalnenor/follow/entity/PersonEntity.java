/*
 * Carries one user's profile fields for the follow screens through plain getters and setters with
 * no checks. RecommendItemBinding reads the username, signature and tags into its row, and
 * compares selectType with FollowRecommendAdapter.IN_FOLLOW_FLOW to choose between the select mark
 * and the follow button. The class is not observable, so a row shows changed fields only when it
 * is bound again.
 */
package com.jalnenor.follow.entity;

import com.calbeza.forum.entity.my.UserTagEntity;

import java.util.List;

/**
 * A user in the follow lists and the follow recommendations. The last three fields are the
 * list's own state and do not come from the server.
 */
public class PersonEntity {
    private String uid;
    private String user_id;
    private String username;
    private String avatar;
    private List<String> badges;
    private UserTagEntity tags;
    private String signature;
    private String show_name;
    /**
     * Kept as an int, separate from hasFollowed, which the list sets itself.
     */
    private int is_followed;
    private int is_vip;
    /** Set to 1 once the user is followed from the recommendation list. */
    private int hasFollowed;
    /**
     * The accessors isSelect and setSelect make the bean property name select.
     */
    private boolean isSelect;
    /** Where the list shows: FollowRecommendAdapter.IN_FOLLOW_RECOMMEND or IN_FOLLOW_FLOW. */
    private int selectType;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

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

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getHasFollowed() {
        return hasFollowed;
    }

    /**
     * Any int is stored. No check limits the value to 1.
     */
    public void setHasFollowed(int hasFollowed) {
        this.hasFollowed = hasFollowed;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getSelectType() {
        return selectType;
    }

    /**
     * Any int is accepted. For RecommendItemBinding, every value other than IN_FOLLOW_FLOW counts
     * as outside the follow flow.
     */
    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
