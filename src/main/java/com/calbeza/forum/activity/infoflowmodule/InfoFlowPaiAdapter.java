/*
 * A one-row flow module showing a single Pai entity. On every bind it loads the avatar through
 * QfImageHelper, formats the text with MatcherStringUtils, loads the first attachment and fills in
 * the like and reply counts. It sets two tap handlers, one on the avatar and one on the whole row.
 * getBindData and getEntity both return the entity passed to the constructor.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowPaiEntity;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.CustomLinkMovementMethod;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

/**
 * A Pai post in a flow (module 121): the author's avatar and name, the text, the first picture,
 * and its likes and replies; a tap opens the post, the avatar the author's home page.
 */
public class InfoFlowPaiAdapter extends QfModuleAdapter<InfoFlowPaiEntity, BaseView> {

    private final Context mContext;
    private final InfoFlowPaiEntity mEntity;
    private final FragmentManager mFragmentManager;
    private final BaseQfDelegateAdapter mDelegateAdapter;

    public InfoFlowPaiAdapter(Context context, InfoFlowPaiEntity entity, FragmentManager fragmentManager, BaseQfDelegateAdapter delegateAdapter) {
        this.mContext = context;
        this.mEntity = entity;
        this.mFragmentManager = fragmentManager;
        this.mDelegateAdapter = delegateAdapter;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return StaticUtil.InfoFlowModuleType.INFO_FLOW_PAI;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_pai, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        ImageView avatar = holder.getView(R.id.iv_avatar);
        QfImageHelper.INSTANCE.loadAvatar(avatar, mEntity.getAvatar());
        // The avatar's own listener takes taps on the avatar, so tapping it opens the author's
        // home page instead of following the post's link.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                // The author's id is sent as a string under "uid"; for example, 1001 becomes
                // "1001".
                intent.putExtra("uid", String.valueOf(mEntity.getUser_id()));
                mContext.startActivity(intent);
            }
        });
        holder.setText(R.id.tv_name, mEntity.getNickname() == null ? "" : mEntity.getNickname());
        TextView content = holder.getView(R.id.tv_content);
        // The raw content is passed as both the third and fourth arguments, and the formatted
        // result replaces the TextView's text on every bind.
        content.setText(MatcherStringUtils.getWeiboContentAT(mContext, content, mEntity.getContent(), mEntity.getContent(), false, null, 0, 0, false));
        // Clickable spans in a TextView receive taps only when a movement method is installed, so
        // one is installed here for the formatted text.
        content.setMovementMethod(CustomLinkMovementMethod.getInstance());
        ImageView image = holder.getView(R.id.iv_image);
        // Only the first attachment is shown. With no attachments the picture view is set to gone,
        // and with attachments it is set visible again, since a reused holder may have hidden it.
        if (mEntity.getAttaches() != null && !mEntity.getAttaches().isEmpty()) {
            image.setVisibility(View.VISIBLE);
            QfImage.INSTANCE.loadImage(image, mEntity.getAttaches().get(0).getUrl(), ImageOptions.Companion.centerCrop().build());
        } else {
            image.setVisibility(View.GONE);
        }
        // The counts are shown as plain numbers; for example, 12 likes shows "12".
        holder.setText(R.id.tv_like_num, String.valueOf(mEntity.getLike_num()));
        holder.setText(R.id.tv_reply_num, String.valueOf(mEntity.getReply_num()));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the link is blank, a tap on the row does nothing.
                if (!TextUtils.isEmpty(mEntity.getDirect())) {
                    Utils.jumpIntent(mContext, mEntity.getDirect(), false);
                }
            }
        });
    }

    @Override
    public InfoFlowPaiEntity getBindData() {
        return mEntity;
    }

    /**
     * Returns the same entity as getBindData.
     */
    public InfoFlowPaiEntity getEntity() {
        return mEntity;
    }
}
