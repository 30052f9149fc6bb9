/*
 * Mutable holder for three int upload settings with plain getters and setters; nothing checks
 * ranges, so zero, negative or any other value is stored exactly as given.
 */
package com.calbeza.forum.entity.js;

public class JsUploadOptions {
    /**
     * Each field reads 0 on a new instance until its setter runs.
     */
    private int uploadNum;
    private int picFormat;
    private int videoMaxDuration;

    public int getUploadNum() {
        return uploadNum;
    }

    public void setUploadNum(int uploadNum) {
        this.uploadNum = uploadNum;
    }

    public int getPicFormat() {
        return picFormat;
    }

    public void setPicFormat(int picFormat) {
        this.picFormat = picFormat;
    }

    public int getVideoMaxDuration() {
        return videoMaxDuration;
    }

    public void setVideoMaxDuration(int videoMaxDuration) {
        this.videoMaxDuration = videoMaxDuration;
    }
}
