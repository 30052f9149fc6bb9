package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.common.CommonUserEntity;
import com.calbeza.forum.entity.pai.newpai.PaiNewDetailEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.StaticUtil;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

/**
 * The post itself at the head of a Pai post's page (module 125): author, text, first picture,
 * likes and replies. The author's avatar opens the author's home page.
 */
public class PaiDetailFeedAdapter extends QfModuleAdapter<PaiNewDetailEntity, BaseView> {

    private final Context mContext;
    private final FragmentManager fragmentManager;
    private PaiNewDetailEntity mEntity;

    public PaiDetailFeedAdapter(Context context, FragmentManager fragmentManager, PaiNewDetailEntity entity) {
        this.mContext = context;
        this.fragmentManager = fragmentManager;
        this.mEntity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return StaticUtil.InfoFlowModuleType.INFO_FLOW_PAI_CONTENT;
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
        final CommonUserEntity author = mEntity.getAuthor();
        ImageView avatar = holder.getView(R.id.iv_avatar);
        if (author != null) {
            QfImageHelper.INSTANCE.loadAvatar(avatar, author.getAvatar());
            holder.setText(R.id.tv_name, author.getUsername() == null ? "" : author.getUsername());
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(author.getUser_id()));
                    mContext.startActivity(intent);
                }
            });
        }
        holder.setText(R.id.tv_content, getPaiContent() == null ? "" : getPaiContent());
        ImageView image = holder.getView(R.id.iv_image);
        if (mEntity.getAttaches() != null && !mEntity.getAttaches().isEmpty()) {
            image.setVisibility(View.VISIBLE);
            QfImage.INSTANCE.loadImage(image, mEntity.getAttaches().get(0).getUrl(), ImageOptions.Companion.centerCrop().build());
        } else {
            image.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_like_num, String.valueOf(mEntity.getLike_num()));
        holder.setText(R.id.tv_reply_num, String.valueOf(mEntity.getReply_num()));
    }

    /** The post's text. */
    public String getPaiContent() {
        return mEntity.getContent();
    }

    /** Shows the post as it is now (e.g. after a like). */
    public void updateData(PaiNewDetailEntity entity) {
        if (entity != null) {
            this.mEntity = entity;
        }
    }

    @Override
    public PaiNewDetailEntity getBindData() {
        return mEntity;
    }
}
