/*
 * Bundles a followed item: a user, a Content feed, an Address, target id and type codes, and like
 * and reply counts, each with its own accessors.
 */
package com.calbeza.forum.entity.follow;

import com.calbeza.forum.entity.common.CommonUserEntity;

public class InfoFollowEntity {
    private int target_id;
    private CommonUserEntity user;
    private Content feed;
    private int target_type;
    private Address address;
    /**
     * Counts are held as strings, so any arithmetic on them needs parsing first.
     */
    private String like_num;
    private String reply_num;
    /**
     * Public field, readable and writable directly or through is_like and set_like; those
     * accessors do not follow the getIs_like and setIs_like naming that the other fields use.
     */
    public int is_like;

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public CommonUserEntity getUser() {
        return user;
    }

    public void setUser(CommonUserEntity user) {
        this.user = user;
    }

    public Content getFeed() {
        return feed;
    }

    public void setFeed(Content feed) {
        this.feed = feed;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public int is_like() {
        return is_like;
    }

    public void set_like(int is_like) {
        this.is_like = is_like;
    }
}
