/*
 * Describes one reply: its content, id, user and to_user, type, time, is_author and is_liked
 * flags, liked_num and reply_num counts, and a list of child replies of the same type. The items
 * list nests PaiReplyEntity, so replies can form a tree of any depth, and nothing here limits the
 * depth or stops a reply listing itself. hight and clickReplyItem are booleans changed only
 * through their setters and default to false.
 */
package com.calbeza.forum.entity.pai.newpai;

import com.calbeza.forum.entity.common.CommonUserEntity;

import java.util.List;

public class PaiReplyEntity {
    private String content;
    private int id;
    private CommonUserEntity user;
    /**
     * to_user is a separate CommonUserEntity from user and stays null until set.
     */
    private CommonUserEntity to_user;
    private int type;
    private String time;
    private int is_author;
    private int is_liked;
    /**
     * liked_num and reply_num are Strings while is_liked is an int, so the counts must be parsed
     * before any arithmetic.
     */
    private String liked_num;
    private String reply_num;
    /**
     * Null until setItems is called; the getter returns the stored list itself.
     */
    private List<PaiReplyEntity> items;
    private boolean hight;
    private boolean clickReplyItem;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CommonUserEntity getUser() {
        return user;
    }

    public void setUser(CommonUserEntity user) {
        this.user = user;
    }

    public CommonUserEntity getTo_user() {
        return to_user;
    }

    public void setTo_user(CommonUserEntity to_user) {
        this.to_user = to_user;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIs_author() {
        return is_author;
    }

    public void setIs_author(int is_author) {
        this.is_author = is_author;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public String getLiked_num() {
        return liked_num;
    }

    public void setLiked_num(String liked_num) {
        this.liked_num = liked_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public List<PaiReplyEntity> getItems() {
        return items;
    }

    public void setItems(List<PaiReplyEntity> items) {
        this.items = items;
    }

    public boolean isHight() {
        return hight;
    }

    public void setHight(boolean hight) {
        this.hight = hight;
    }

    public boolean isClickReplyItem() {
        return clickReplyItem;
    }

    public void setClickReplyItem(boolean clickReplyItem) {
        this.clickReplyItem = clickReplyItem;
    }
}
