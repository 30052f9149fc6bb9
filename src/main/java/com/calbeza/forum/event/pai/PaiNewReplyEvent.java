/*
 * Carries a new reply for a side id in one of two forms, a callback entity or a reply entity,
 * chosen by which constructor runs.
 */
package com.calbeza.forum.event.pai;

import com.calbeza.forum.entity.pai.newpai.PaiReplyCallBackEntity;
import com.calbeza.forum.entity.pai.newpai.PaiReplyEntity;

public class PaiNewReplyEvent {
    private PaiReplyCallBackEntity replyCallBackEntity;
    private PaiReplyEntity replyEntity;
    private int sideId;

    /**
     * Leaves replyEntity null, so a receiver must check which of the two getters returns a value.
     */
    public PaiNewReplyEvent(int sideId, PaiReplyCallBackEntity replyCallBackEntity) {
        this.sideId = sideId;
        this.replyCallBackEntity = replyCallBackEntity;
    }

    /**
     * Leaves replyCallBackEntity null; the setters could later fill both fields at once.
     */
    public PaiNewReplyEvent(int sideId, PaiReplyEntity replyEntity) {
        this.sideId = sideId;
        this.replyEntity = replyEntity;
    }


    public void setReplyCallBackEntity(PaiReplyCallBackEntity replyCallBackEntity) {
        this.replyCallBackEntity = replyCallBackEntity;
    }

    public PaiReplyCallBackEntity getReplyCallBackEntity() {
        return replyCallBackEntity;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }

    public void setReplyEntity(PaiReplyEntity replyEntity) {
        this.replyEntity = replyEntity;
    }

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

}
