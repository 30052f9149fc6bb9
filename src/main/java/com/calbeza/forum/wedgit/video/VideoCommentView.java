/*
 * A thin subclass of PaiReplySheet: showReplyView opens the sheet, and each finished reply is
 * passed on to a Kotlin function set from outside.
 */
package com.calbeza.forum.wedgit.video;

import androidx.fragment.app.FragmentManager;

import com.calbeza.forum.entity.pai.newpai.PaiReplyCallBackEntity;
import com.calbeza.forum.wedgit.PaiReplySheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The comment sheet of the video pages: commenting on a video or answering a comment, anonymously
 * when the video allows it (anonymousType 2 starts it anonymous); the reply made goes to the
 * listener.
 */
public class VideoCommentView extends PaiReplySheet {
    /**
     * While this is unset or null, onReplied does nothing with the reply.
     */
    private Function1<PaiReplyCallBackEntity, Unit> mOnReplyListener;

    public void setOnReplyListener(Function1<PaiReplyCallBackEntity, Unit> listener) {
        mOnReplyListener = listener;
    }

    public void showReplyView(FragmentManager manager, int sideId, int replyId, String replyName, String title, boolean showAnonymous, int anonymousType) {
        show(manager, sideId, replyId, replyName, title, showAnonymous, anonymousType);
    }

    @Override
    protected void onReplied(PaiReplyCallBackEntity entity) {
        // A null entity is never passed on, so the listener always receives a non-null argument.
        if (mOnReplyListener != null && entity != null) {
            mOnReplyListener.invoke(entity);
        }
    }
}
