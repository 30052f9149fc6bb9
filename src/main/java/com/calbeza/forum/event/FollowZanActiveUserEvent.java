/*
 * Mutable record with the same-named follow, fans, position and user-list fields as
 * FollowUserEvent, but with only one source flag, enterFromZanActive. Values arrive through
 * setters, since only the implicit constructor exists.
 */
package com.calbeza.forum.event;

/**
 * 点赞用户的关注事件
 */
public class FollowZanActiveUserEvent {
    private int isFollow;
    private int isFans;
    private int position;


    /**
     * Both user-list values read as -1 when the sender never set them.
     */
    private int user_list_who = -1;
    private int user_list_how_long = -1;

    public int getUser_list_who() {
        return user_list_who;
    }

    public void setUser_list_who(int user_list_who) {
        this.user_list_who = user_list_who;
    }

    public int getUser_list_how_long() {
        return user_list_how_long;
    }

    public void setUser_list_how_long(int user_list_how_long) {
        this.user_list_how_long = user_list_how_long;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    /**
     * isFollow() and getIsFollow() return the same field, and setFollow and setIsFollow both write
     * it, so either pair can be used.
     */
    public int isFollow() {
        return isFollow;
    }

    public void setFollow(int follow) {
        isFollow = follow;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * 我关注的--点赞的用户参与活动事件来源
     */
    private boolean enterFromZanActive;

    /**
     * Starts false; it stays false unless the sender calls the setter.
     */
    public boolean isEnterFromZanActive() {
        return enterFromZanActive;
    }

    public void setEnterFromZanActive(boolean enterFromZanActive) {
        this.enterFromZanActive = enterFromZanActive;
    }
}
