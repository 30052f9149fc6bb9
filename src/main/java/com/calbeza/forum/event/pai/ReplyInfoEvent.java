/*
 * Mutable message holding reply details: sideId, replyId, a reply user name, a type string and a
 * PaiReplyCallBackEntity. Each is filled through its own setter after the default constructor
 * runs.
 */
package com.calbeza.forum.event.pai;

import com.calbeza.forum.entity.pai.newpai.PaiReplyCallBackEntity;

public class ReplyInfoEvent {
    private int sideId;
    /**
     * sideId and replyId start at 0 until set, so 0 cannot be told apart from a missing value.
     */
    private int replyId;
    private String replyUsername;
    /**
     * A plain String with no checks here, so any value, including null, is stored as given.
     */
    private String type;
    /**
     * Stays null until setReplyCallBackEntity runs.
     */
    private PaiReplyCallBackEntity replyCallBackEntity;

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public void setReplyUsername(String replyUsername) {
        this.replyUsername = replyUsername;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PaiReplyCallBackEntity getReplyCallBackEntity() {
        return replyCallBackEntity;
    }

    public void setReplyCallBackEntity(PaiReplyCallBackEntity replyCallBackEntity) {
        this.replyCallBackEntity = replyCallBackEntity;
    }
}
