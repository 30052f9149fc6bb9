/*
 * Handles a tap on the like button with an optimistic update. setLiked first changes the entity
 * and the holder's view, then one of two requests is sent, chosen by the target type. A failed or
 * rejected answer calls setLiked again with the old state. Changes are written into the given
 * entity itself, so they stay in whatever holds that entity.
 */
package com.calbeza.forum.fragment.pai.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowFollowAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowFollowViewHolder;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.forum.ThumbsUpEntity;
import com.calbeza.forum.entity.follow.InfoFollowEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;

/**
 * The like button of a post in the followed-users flow: it likes (or unlikes) the post, a
 * thread (target_type 1) or a Pai post, and shows the new count at once; a failed request puts
 * the old state back. A visitor is sent to the login screen.
 */
public class OnFollowLikeClickListener implements View.OnClickListener {

    private static final int POSITION_FOLLOW_FLOW = 2;

    private final Context context;
    private final InfoFollowEntity entity;
    private final InfoFlowFollowAdapter followAdapter;
    private final BaseQfDelegateAdapter delegateAdapter;
    private final InfoFlowFollowViewHolder holder;

    public OnFollowLikeClickListener(Context context, InfoFollowEntity entity, InfoFlowFollowAdapter followAdapter,
                                     BaseQfDelegateAdapter delegateAdapter, InfoFlowFollowViewHolder holder) {
        this.context = context;
        this.entity = entity;
        this.followAdapter = followAdapter;
        this.delegateAdapter = delegateAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A visitor only gets the login screen; nothing is changed or sent.
        if (!UserDataUtils.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // The state from before the tap is kept so that the request and the undo both use it. A
        // post that was liked sends 0 to requestPingForum and is put back to liked on failure.
        final boolean liked = entity.is_like() == 1;
        setLiked(!liked);
        if (entity.getTarget_type() == 1) {
            RetrofitUtils.getInstance().creatBaseApi(ForumService.class)
                    .requestPingForum(liked ? 0 : 1, String.valueOf(entity.getUser().getUser_id()), String.valueOf(entity.getTarget_id()),
                            entity.getFeed().getTitle(), POSITION_FOLLOW_FLOW)
                    .enqueue(new QfCallback<BaseEntity<ThumbsUpEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                        }

                        @Override
                        public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int code) {
                            // Restoring calls setLiked with the old state, which differs from the
                            // current one, so the count moves back as well.
                            setLiked(liked);
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int ret) {
                            setLiked(liked);
                        }

                        @Override
                        public void onAfter() {
                        }
                    });
        } else {
            RetrofitUtils.getInstance().creatBaseApi(PaiService.class)
                    .requestPaiLike(String.valueOf(entity.getTarget_id()), 0, POSITION_FOLLOW_FLOW)
                    .enqueue(new QfCallback<BaseEntity<Void>>() {
                        @Override
                        public void onSuc(BaseEntity<Void> data) {
                        }

                        @Override
                        public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                            setLiked(liked);
                        }

                        @Override
                        public void onOtherRet(BaseEntity<Void> data, int ret) {
                            setLiked(liked);
                        }

                        @Override
                        public void onAfter() {
                        }
                    });
        }
    }

    /**
     * Sets the like state and recounts from the entity's like_num. The count moves only when the
     * state really changes, so repeated calls with the same value just redraw. For example,
     * like_num "5" and not liked: a tap gives setLiked(true), so 6 and liked, and a failed request
     * then gives setLiked(false), back to 5. A count that is null or does not parse is taken as 0,
     * and the count never goes below 0.
     */
    private void setLiked(boolean liked) {
        int count = 0;
        try {
            count = Integer.parseInt(entity.getLike_num());
        } catch (NumberFormatException | NullPointerException ignored) {
        }
        if (liked != (entity.is_like() == 1)) {
            count = Math.max(0, count + (liked ? 1 : -1));
        }
        entity.set_like(liked ? 1 : 0);
        entity.setLike_num(String.valueOf(count));
        holder.setLikeIsSelected(context, entity);
    }
}
