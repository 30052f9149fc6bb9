/*
 * Mutable message pairing an integer fid with a like flag; they start at 0 and false until their
 * setters run.
 */
package com.calbeza.forum.event.pai;

public class PaiPostLikeEvent {
    private int fid;
    private boolean like;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
