/*
 * A plain bean of strings holding labels and legal texts, bound from the config JSON by its
 * underscored property names. Every field is null when its key is missing, so each reader has to
 * supply its own default. Nothing here trims, checks or translates the values; they are returned
 * exactly as parsed.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The app's own words for its features and labels (what the moments feed, the daily hot list,
 * anonymous posting, topics and the genders are called) and the terms and privacy texts.
 */
public class Copywriting implements Serializable {

    private String pai_name;
    private String today_hot_name;
    private String anonymous;
    private String topic_name;
    /**
     * The plain gender labels; male_god and female_god are a separate pair that each have their
     * own key.
     */
    private String male;
    private String female;
    private String male_god;
    private String female_god;
    /**
     * Holds the text itself rather than a reference to it, so one value can be long.
     */
    private String service_provision_content;
    /**
     * Parsed and returned the same way as service_provision_content, as a plain string that may be
     * null.
     */
    private String privacy_policy;

    public String getPai_name() {
        return pai_name;
    }

    public void setPai_name(String pai_name) {
        this.pai_name = pai_name;
    }

    public String getToday_hot_name() {
        return today_hot_name;
    }

    public void setToday_hot_name(String today_hot_name) {
        this.today_hot_name = today_hot_name;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getMale() {
        return male;
    }

    public void setMale(String male) {
        this.male = male;
    }

    public String getFemale() {
        return female;
    }

    public void setFemale(String female) {
        this.female = female;
    }

    public String getMale_god() {
        return male_god;
    }

    public void setMale_god(String male_god) {
        this.male_god = male_god;
    }

    public String getFemale_god() {
        return female_god;
    }

    public void setFemale_god(String female_god) {
        this.female_god = female_god;
    }

    public String getService_provision_content() {
        return service_provision_content;
    }

    public void setService_provision_content(String service_provision_content) {
        this.service_provision_content = service_provision_content;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }
}
