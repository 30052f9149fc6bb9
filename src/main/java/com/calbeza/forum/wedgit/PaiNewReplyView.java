/*
 * Wraps the shared reply sheet for a Pai post's page and passes each reply the server confirms to
 * a listener set beforehand. Every entry point opens the sheet with the anonymous switch hidden,
 * so replies from here are always sent as public.
 */
package com.calbeza.forum.wedgit;

import androidx.fragment.app.FragmentManager;

import com.calbeza.forum.entity.pai.newpai.PaiReplyCallBackEntity;

/**
 * The reply sheet of a Pai post's page: commenting on the post, or answering one of its replies
 * (type 2); the reply made goes to the OnReplyListener.
 */
public class PaiNewReplyView extends PaiReplySheet {
    public static final int TYPE_REPLY = 2;
    private OnReplyListener mOnReplyListener;

    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity entity);
    }

    public void setOnReplyListener(OnReplyListener listener) {
        mOnReplyListener = listener;
    }

    public void showReplyView(FragmentManager manager, int sideId) {
        show(manager, sideId, 0, null, null, false, 0);
    }

    public void showReplyView(FragmentManager manager, int sideId, int replyId, String replyName, String title) {
        show(manager, sideId, replyId, replyName, title, false, 0);
    }

    /**
     * Only type TYPE_REPLY keeps replyId. Any other type sends 0, which makes the sheet comment on
     * the post itself, labelled with title instead of replyName.
     */
    public void showReplyView(FragmentManager manager, int sideId, int replyId, String replyName, int type, String title) {
        show(manager, sideId, type == TYPE_REPLY ? replyId : 0, replyName, title, false, 0);
    }

    @Override
    protected void onReplied(PaiReplyCallBackEntity entity) {
        // A null result from the server, or no listener, drops the reply silently.
        if (mOnReplyListener != null && entity != null) {
            mOnReplyListener.onReply(entity);
        }
    }
}
