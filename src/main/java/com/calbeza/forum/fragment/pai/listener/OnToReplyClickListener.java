/*
 * Handles a tap on an existing reply under a feed post. A logged-in user who passes the binding
 * and face-auth checks gets a reply sheet addressed to that reply's author, and anyone not logged
 * in is sent to the login screen instead. When the sheet reports a posted reply, a new Reply is
 * built from the callback and the current user's data, inserted at the head of the post's reply
 * list, the reply count is raised by one and the whole adapter is redrawn. The post entity is the
 * one the adapter shows, so these edits change the list directly.
 */
package com.calbeza.forum.fragment.pai.listener;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.entity.common.CommonUserEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowPaiEntity;
import com.calbeza.forum.entity.pai.newpai.PaiReplyCallBackEntity;
import com.calbeza.forum.util.FaceAuthLimitUtil;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.PaiNewReplyView;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;

public class OnToReplyClickListener implements View.OnClickListener {
    private InfoFlowPaiEntity mContentEntity;
    /**
     * Index into mContentEntity's reply list of the reply being answered; it is read only at click
     * time, so an entry must exist at this index then or get throws.
     */
    private int mToReplyPosition;
    private Context mContext;
    private IBinder mWindowToken;
    private FragmentManager mFragmentManager;
    private RecyclerView.Adapter mAdapter;

    /**
     * Created on the first permitted click and kept, so later clicks show the same sheet object
     * again.
     */
    private PaiNewReplyView mReplyView;

    public OnToReplyClickListener(InfoFlowPaiEntity mContentEntity, int mToReplyPosition, Context mContext, IBinder mWindowToken,
                                  FragmentManager mFragmentManager, RecyclerView.Adapter mAdapter) {
        this.mContentEntity = mContentEntity;
        this.mToReplyPosition = mToReplyPosition;
        this.mContext = mContext;
        this.mWindowToken = mWindowToken;
        this.mFragmentManager = mFragmentManager;
        this.mAdapter = mAdapter;
    }

    @Override
    public void onClick(View v) {
        if (UserDataUtils.getInstance().isLogin()) {
            if (Utils.checkBind(mContext, 3)) {
                // A true result means the face-auth dialog took over, so the click ends without
                // opening the reply sheet.
                if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(1)){
                    return;
                }
                if (mReplyView == null) {
                    mReplyView = new PaiNewReplyView();
                }
                InfoFlowPaiEntity.Reply bean = mContentEntity.getReplies().get(mToReplyPosition);
                mReplyView.showReplyView(mFragmentManager, mContentEntity.getId(), bean.getId(), bean.getNickname(), 2,
                        mContentEntity.getContent());
                mReplyView.setOnReplyListener(new PaiNewReplyView.OnReplyListener() {
                    @Override
                    public void onReply(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                        InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
                        UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
                        // to_user may be null; the new reply then carries no target nickname or
                        // target user id.
                        CommonUserEntity to_user = paiReplyCallBackEntity.getReply().getData().getTo_user();
                        reply.setContent(paiReplyCallBackEntity.getReply().getData().getContent());
                        reply.setUser_id(UserDataUtils.getInstance().getUid());
                        reply.setNickname(userDataEntity.getUsername());
                        if (to_user != null) {
                            reply.setReply_nickname(to_user.getUsername());
                            reply.setReply_user_id(to_user.getUid());
                        }
                        reply.setId(paiReplyCallBackEntity.getId());
                        // Index 0 makes the new reply the first one in the list;
                        // notifyDataSetChanged then redraws every row because no changed position
                        // is passed.
                        mContentEntity.getReplies().add(0, reply);
                        mContentEntity.setReply_num(mContentEntity.getReply_num() + 1);
                        mAdapter.notifyDataSetChanged();
                    }
                });

            }

        } else {
            // Only the login screen is started here; the reply sheet is not opened afterwards by
            // this listener.
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
    }


}
