package com.miterix.dbhelper.model;

/**
 * A file uploaded to storage for a post: its key, its kind (0 image, 1 video) and, for a video, its
 * length.
 */
public class ForumQiNiuKeyEntity {
    private String key;
    private int type;
    private int duration;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
