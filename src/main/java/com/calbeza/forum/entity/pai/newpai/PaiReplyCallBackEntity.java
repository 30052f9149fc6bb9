/*
 * Pairs an int id with a PaiReplyResultEntity, which in turn wraps a PaiReplyEntity and a line
 * int.
 */
package com.calbeza.forum.entity.pai.newpai;

public class PaiReplyCallBackEntity {
    private PaiReplyResultEntity reply;
    private int id;

    public PaiReplyResultEntity getReply() {
        return reply;
    }

    public void setReply(PaiReplyResultEntity reply) {
        this.reply = reply;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
