/*
 * Pairs a side id with a like flag; both default to 0 and false until set.
 */
package com.calbeza.forum.event.pai;

public class PaiNewLikeEvent {
    private int sideId;
    private boolean like;

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }
}
