/*
 * Describes a reply deletion with four int ids and the DelegateAdapter.Adapter to update. Two
 * constructors exist, and the shorter one leaves type and fatherId at 0.
 */
package com.calbeza.forum.event.pai;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * 删除评论
 */
public class PaiDeleteReplyEvent {
    private int type;
    private int sideId;
    private int fatherId;
    private int replyId;
    /**
     * Holds a live adapter reference, so the adapter stays reachable for as long as this event
     * object is held.
     */
    private DelegateAdapter.Adapter deleteAdapter;

    /**
     * Assigns all five fields; argument order is type, sideId, fatherId, replyId, adapter, which
     * differs from the assignment order below.
     */
    public PaiDeleteReplyEvent(int type, int sideId, int fatherId, int replyId,
                               DelegateAdapter.Adapter deleteAdapter) {
        this.type = type;
        this.fatherId = fatherId;
        this.sideId = sideId;
        this.replyId = replyId;
        this.deleteAdapter = deleteAdapter;
    }

    public void setFatherId(int fatherId) {
        this.fatherId = fatherId;
    }

    public int getFatherId() {
        return fatherId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Use when type and fatherId do not matter; both stay at 0 unless set later through their
     * setters.
     */
    public PaiDeleteReplyEvent(int sideId, int replyId, DelegateAdapter.Adapter deleteAdapter) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.deleteAdapter = deleteAdapter;
    }

    public DelegateAdapter.Adapter getDeleteAdapter() {
        return deleteAdapter;
    }

    public void setDeleteAdapter(DelegateAdapter.Adapter deleteAdapter) {
        this.deleteAdapter = deleteAdapter;
    }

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

}
