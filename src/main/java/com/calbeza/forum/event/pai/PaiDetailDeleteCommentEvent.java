/*
 * Mutable holder for a comment deletion: a delete flag, the adapter involved, and reply and side
 * ids, all defaulting to false, null or 0 until their setters run.
 */
package com.calbeza.forum.event.pai;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * 删除评论
 */
public class PaiDetailDeleteCommentEvent {
    private boolean isDelete;
    /**
     * A direct adapter reference, so receivers can change that adapter without looking it up.
     */
    private DelegateAdapter.Adapter deleteAdapter;
    private int replyId;
    private int sideId;

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public DelegateAdapter.Adapter getDeleteAdapter() {
        return deleteAdapter;
    }

    public void setDeleteAdapter(DelegateAdapter.Adapter deleteAdapter) {
        this.deleteAdapter = deleteAdapter;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }
}
