/*
 * Serializable holder for one envelope's display data: brand, story and award text, a cover, a
 * link, status and type ints, a list of story items, a nested RedPacketListEntity.RedPacketEntity
 * and an int id. It has no logic; each getter returns its field and each setter overwrites it, so
 * the only behavior comes from field types and defaults.
 */
package com.calbeza.forum.entity.my;

import java.io.Serializable;
import java.util.List;

public class EnvelopeDetail implements Serializable {
    /**
     * A list of the nested StoryItemsEntity, kept by reference as passed to setStory_items and
     * null until set.
     */
    private List<StoryItemsEntity> story_items;
    /**
     * An int beside the cover string; the two are set separately and nothing links them.
     */
    private int custom_cover;
    private String award_desc;
    private String brand_logo;
    private String story_desc;
    private String brand_name;
    private String story_title;
    /**
     * Named in camelCase while its neighbours use underscores, so its accessors are getPacketName
     * and setPacketName; bean-style property lookup follows these accessor names.
     */
    private String packetName;
    private String brand_desc;
    /**
     * status and story_type are ints that start at 0 on a new instance; no value range is checked.
     */
    private int status;
    private String award_empty_notice;
    /**
     * award_name, award_name_unit, award_sub_name and award_name_middle are four separate strings;
     * nothing here joins them into one text.
     */
    private String award_name;
    private String award_name_unit;
    private String award_sub_name;
    private String award_name_middle;
    private String foot;
    private String link;
    private String cover;
    private int story_type;
    /**
     * A raw string; nothing here parses its contents.
     */
    private String model_for_js;
    /**
     * Holds the nested RedPacketEntity of RedPacketListEntity, while user_envelope_id is a
     * separate int; setting one does not update the other.
     */
    private RedPacketListEntity.RedPacketEntity user_envelope;
    private int user_envelope_id;

    public List<StoryItemsEntity> getStory_items() {
        return story_items;
    }

    public void setStory_items(List<StoryItemsEntity> story_items) {
        this.story_items = story_items;
    }

    public int getCustom_cover() {
        return custom_cover;
    }

    public void setCustom_cover(int custom_cover) {
        this.custom_cover = custom_cover;
    }

    public String getAward_desc() {
        return award_desc;
    }

    public void setAward_desc(String award_desc) {
        this.award_desc = award_desc;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public String getStory_desc() {
        return story_desc;
    }

    public void setStory_desc(String story_desc) {
        this.story_desc = story_desc;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getStory_title() {
        return story_title;
    }

    public void setStory_title(String story_title) {
        this.story_title = story_title;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAward_empty_notice() {
        return award_empty_notice;
    }

    public void setAward_empty_notice(String award_empty_notice) {
        this.award_empty_notice = award_empty_notice;
    }

    public String getAward_name() {
        return award_name;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public String getAward_name_unit() {
        return award_name_unit;
    }

    public void setAward_name_unit(String award_name_unit) {
        this.award_name_unit = award_name_unit;
    }

    public String getAward_sub_name() {
        return award_sub_name;
    }

    public void setAward_sub_name(String award_sub_name) {
        this.award_sub_name = award_sub_name;
    }

    public String getAward_name_middle() {
        return award_name_middle;
    }

    public void setAward_name_middle(String award_name_middle) {
        this.award_name_middle = award_name_middle;
    }

    public String getFoot() {
        return foot;
    }

    public void setFoot(String foot) {
        this.foot = foot;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getStory_type() {
        return story_type;
    }

    public void setStory_type(int story_type) {
        this.story_type = story_type;
    }

    public String getModel_for_js() {
        return model_for_js;
    }

    public void setModel_for_js(String model_for_js) {
        this.model_for_js = model_for_js;
    }

    public RedPacketListEntity.RedPacketEntity getUser_envelope() {
        return user_envelope;
    }

    public void setUser_envelope(RedPacketListEntity.RedPacketEntity user_envelope) {
        this.user_envelope = user_envelope;
    }

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    public void setUser_envelope_id(int user_envelope_id) {
        this.user_envelope_id = user_envelope_id;
    }

    /**
     * Static nested and Serializable in its own right, with url a public field read and written
     * directly rather than through accessors.
     */
    public static class StoryItemsEntity implements Serializable {
        public String url;
    }
}
