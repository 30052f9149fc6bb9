/*
 * Immutable message holding one entry's rank, avatar, hot value, VIP flag and url, all set once by
 * the constructor and read through getters.
 */
package com.calbeza.forum.event.gift;

public class PopularityListEvent {
    private String hot;
    private String url;
    private String rank;
    private String avatar;
    private int isVip;

    /**
     * Parameter order is rank, avatar, hot, isVip, url, unlike the field order; the three leading
     * strings can be swapped without a compile error.
     */
    public PopularityListEvent(String rank, String avatar, String hot, int isVip, String url) {
        this.rank = rank;
        this.avatar = avatar;
        this.hot = hot;
        this.isVip = isVip;
        this.url = url;
    }

    public String getHot() {
        return hot;
    }

    public String getUrl() {
        return url;
    }

    public String getRank() {
        return rank;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsVip() {
        return isVip;
    }
}
