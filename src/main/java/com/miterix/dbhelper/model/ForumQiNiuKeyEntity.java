/*
 * Value holder for one uploaded post file, nested in the lists of AddImgTextEntity.
 */
package com.miterix.dbhelper.model;

/**
 * A file uploaded to storage for a post: its kind (0 image, 1 video) and, for a video, its length.
 */
public class ForumQiNiuKeyEntity {
    private int type;
    /**
     * Meaningful for type 1; left unset for an image, it stays 0.
     */
    private int duration;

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
