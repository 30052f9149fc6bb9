/*
 * Stored row for one queued video post, keeping the video as fastjson text and parsing it back on
 * demand.
 */
package com.miterix.dbhelper.model;

import com.alibaba.fastjson.JSON;

/**
 * A video post waiting to be uploaded; video holds its PublishVideoEntity as JSON.
 * state: 1 sending, 2 waiting, 4 failed.
 */
public class Pai_PublishEntity {
    private Long id;
    /**
     * The owner's user id, an int like user_id in UserDataEntity.
     */
    private int uid;
    private int state;
    private String video;

    public Pai_PublishEntity() {
    }

    public Pai_PublishEntity(Long id, int uid, int state, String video) {
        this.id = id;
        this.uid = uid;
        this.state = state;
        this.video = video;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return this.uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getVideo() {
        return this.video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * The video read from {@link #getVideo()}, or null when there is none.
     */
    public PublishVideoEntity getPublishVideoEntity() {
        // Parses again on every call, so each result is a new object; changes to it are not stored
        // unless written back with setVideo. Malformed text makes fastjson throw.
        return video == null ? null : JSON.parseObject(video, PublishVideoEntity.class);
    }
}
