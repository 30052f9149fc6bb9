/*
 * Pairs a tag with an int new_post value; the constructor sets both, and each can be changed
 * through its setter.
 */
package com.calbeza.forum.event;

/**
 * 短视频红点事件
 */
public class ShortVideoRedPointEvent {
    private String tag;
    private int new_post;

    public ShortVideoRedPointEvent(String tag, int new_post) {
        this.tag = tag;
        this.new_post = new_post;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getNew_post() {
        return new_post;
    }

    public void setNew_post(int new_post) {
        this.new_post = new_post;
    }
}
