/*
 * Mutable record of a follow change: int follow and fans values, a list position, two user-list
 * values that default to -1, and three booleans that say where the change started. Only the
 * implicit no-argument constructor exists, so every value comes from a setter or keeps its
 * default.
 */
package com.calbeza.forum.event;

public class FollowUserEvent {
    /**
     * Stored as an int rather than a boolean; the accessors pass any int through unchanged, so
     * sender and receiver must agree on the values.
     */
    private int isFollow;
    private int isFans;
    private int position;
    /**
     * Both user-list fields start at -1, so a receiver can tell a value that was never set from 0.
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
     * isFollow(), getIsFollow() and getFollow() read the same field; setFollow and setIsFollow
     * write it. Any pair works.
     */
    public int isFollow() {
        return isFollow;
    }

    public int getFollow() {
        return isFollow;
    }

    public void setFollow(int follow) {
        isFollow = follow;
    }

    /**
     * Defaults to 0 when unset, which a receiver cannot tell apart from a real first position.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 我关注的--24小时活动参与事件来源
     */
    private boolean enterFrom24Active;
    /**
     * 我关注的--活动总览参与事件来源
     */
    private boolean enterFromTotalActive;

    /**
     * 我关注的--点赞的用户参与事件来源
     */
    private boolean enterFromZanActive;

    /**
     * The three source flags all start false and are set independently; this class does not keep
     * them mutually exclusive.
     */
    public boolean isEnterFrom24Active() {
        return enterFrom24Active;
    }

    public void setEnterFrom24Active(boolean enterFrom24Active) {
        this.enterFrom24Active = enterFrom24Active;
    }

    public boolean isEnterFromTotalActive() {
        return enterFromTotalActive;
    }

    public void setEnterFromTotalActive(boolean enterFromTotalActive) {
        this.enterFromTotalActive = enterFromTotalActive;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
    public boolean isEnterFromZanActive() {
        return enterFromZanActive;
    }

    public void setEnterFromZanActive(boolean enterFromZanActive) {
        this.enterFromZanActive = enterFromZanActive;
    }
}
