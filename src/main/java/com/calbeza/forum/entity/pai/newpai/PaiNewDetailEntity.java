/*
 * Carries one post's detail: its content, attaches, author, counts, like and collect flags, share,
 * red package and reward data, and the topics and tags lists. Every field is private and reached
 * only through a get/set pair with nothing between, so the entity enforces no relation among its
 * fields. Nested types come from the common, forum, gdt and pai packages plus the local
 * LocationEntity. Int fields default to 0 and references to null until set, so readers must allow
 * for null lists and objects.
 */
package com.calbeza.forum.entity.pai.newpai;

import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.entity.common.CommonUserEntity;
import com.calbeza.forum.entity.forum.ForumPlateShareEntity;
import com.calbeza.forum.entity.gdt.GdtAdEntity;
import com.calbeza.forum.entity.pai.TopicEntity;

import java.util.ArrayList;
import java.util.List;

public class PaiNewDetailEntity {
    /**
     * topics and tags share the TopicEntity.DataEntity type with its start and end positions, but
     * the two lists are stored and set independently.
     */
    private List<TopicEntity.DataEntity> topics;
    private String content;
    private List<CommonAttachEntity> attaches;
    private int id;
    private CommonUserEntity author;
    /**
     * reply_num and like_num are ints stored as given; nothing here keeps them in step with
     * liked_users or any list size.
     */
    private int reply_num;
    private int like_num;
    private int is_liked;
    private String address;
    private ForumPlateShareEntity share;
    private int is_collected;
    private List<CommonUserEntity> liked_users;
    /**
     * redpackage and has_package are set separately; nothing makes has_package follow whether
     * redpackage is null.
     */
    private PaiRedPackageEntity redpackage;
    private int target_id;
    /**
     * type, target_type and target_id are separate ints; the shown code gives no meaning to their
     * values and checks none.
     */
    private int type;
    private int target_type;
    private int has_package;
    private GdtAdEntity gdtAdEntity;
    /**
     * Declared as ArrayList rather than List, so its setter accepts only an ArrayList and a caller
     * holding another List must copy it first.
     */
    private ArrayList<CommonUserEntity> reward_list;
    private String reward_str;
    private List<TopicEntity.DataEntity> tags;
    /**
     * feed_id is a separate int from id; nothing here links the two.
     */
    private int feed_id;
    private String reply_url;
    /**
     * Stored as any int; no check limits its values.
     */
    private int reply_anonymous_type;
    private int forum_id;
    private LocationEntity location;
    private int from;
    /**
     * expand is a boolean held beside the server-shaped fields, false until set.
     */
    private boolean expand;
    private int reward_mode;

    /**
     * Returns the stored list itself, not a copy, so edits through it change this entity.
     */
    public List<TopicEntity.DataEntity> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicEntity.DataEntity> topics) {
        this.topics = topics;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
        this.author = author;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public ForumPlateShareEntity getShare() {
        return share;
    }

    public void setShare(ForumPlateShareEntity share) {
        this.share = share;
    }

    public int getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public List<CommonUserEntity> getLiked_users() {
        return liked_users;
    }

    public void setLiked_users(List<CommonUserEntity> liked_users) {
        this.liked_users = liked_users;
    }

    public PaiRedPackageEntity getRedpackage() {
        return redpackage;
    }

    public void setRedpackage(PaiRedPackageEntity redpackage) {
        this.redpackage = redpackage;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public int getHas_package() {
        return has_package;
    }

    public void setHas_package(int has_package) {
        this.has_package = has_package;
    }

    public GdtAdEntity getGdtAdEntity() {
        return gdtAdEntity;
    }

    public void setGdtAdEntity(GdtAdEntity gdtAdEntity) {
        this.gdtAdEntity = gdtAdEntity;
    }

    /**
     * Returns the stored ArrayList or null, never an empty default.
     */
    public ArrayList<CommonUserEntity> getReward_list() {
        return reward_list;
    }

    public void setReward_list(ArrayList<CommonUserEntity> reward_list) {
        this.reward_list = reward_list;
    }

    public String getReward_str() {
        return reward_str;
    }

    public void setReward_str(String reward_str) {
        this.reward_str = reward_str;
    }

    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public void setTags(List<TopicEntity.DataEntity> tags) {
        this.tags = tags;
    }

    public int getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(int feed_id) {
        this.feed_id = feed_id;
    }

    public String getReply_url() {
        return reply_url;
    }

    public void setReply_url(String reply_url) {
        this.reply_url = reply_url;
    }

    public int getReply_anonymous_type() {
        return reply_anonymous_type;
    }

    public void setReply_anonymous_type(int reply_anonymous_type) {
        this.reply_anonymous_type = reply_anonymous_type;
    }

    public int getForum_id() {
        return forum_id;
    }

    public void setForum_id(int forum_id) {
        this.forum_id = forum_id;
    }

    public LocationEntity getLocation() {
        return location;
    }

    public void setLocation(LocationEntity location) {
        this.location = location;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getReward_mode() {
        return reward_mode;
    }

    public void setReward_mode(int reward_mode) {
        this.reward_mode = reward_mode;
    }

    /**
     * Wraps a single String field named string, null until set.
     */
    public static class LocationEntity {
        private String string;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }
    }
}
