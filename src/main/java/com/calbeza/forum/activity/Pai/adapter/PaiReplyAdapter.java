package com.calbeza.forum.activity.Pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.common.CommonUserEntity;
import com.calbeza.forum.entity.pai.newpai.PaiReplyEntity;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.UserLevelLayout;

/**
 * A reply under a Pai post (module 123, view type 1019): the replier's avatar, name and level,
 * the time and the text ("回复 name：" before it when it answers another reply). The avatar opens
 * the replier's home page. type is the kind of page (1 the post's page); pid the post.
 */
public class PaiReplyAdapter extends QfModuleAdapter<PaiReplyEntity, BaseView> {

    private static final int VIEW_TYPE = 1019;

    private final Context mContext;
    private final FragmentManager fragmentManager;
    private final PaiReplyEntity mEntity;
    private final int type;
    private final int pid;

    public PaiReplyAdapter(Context context, FragmentManager fragmentManager, PaiReplyEntity entity, int type, int pid) {
        this.mContext = context;
        this.fragmentManager = fragmentManager;
        this.mEntity = entity;
        this.type = type;
        this.pid = pid;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_pai_details_replies, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        final CommonUserEntity user = mEntity.getUser();
        LayerIconsAvatar avatar = holder.getView(R.id.ca_avatar);
        if (user != null) {
            avatar.loadSelf(user.getAvatar(), user.getBadges());
            holder.setText(R.id.tv_name, user.getUsername() == null ? "" : user.getUsername());
            UserLevelLayout level = holder.getView(R.id.user_level);
            level.addUserGroup(user.getTags());
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(user.getUser_id()));
                    mContext.startActivity(intent);
                }
            });
        }
        holder.setText(R.id.tv_time, mEntity.getTime() == null ? "" : mEntity.getTime());
        String content = mEntity.getContent() == null ? "" : mEntity.getContent();
        CommonUserEntity toUser = mEntity.getTo_user();
        if (toUser != null && toUser.getUsername() != null) {
            content = "回复 " + toUser.getUsername() + "：" + content;
        }
        holder.setText(R.id.tv_content, content);
        holder.setGone(R.id.tv_floor, false);
    }

    @Override
    public PaiReplyEntity getBindData() {
        return mEntity;
    }
}
