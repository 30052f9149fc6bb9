/*
 * Shows a Pai post as a one-row module by reusing the feed card layout. onCreateViewHolder inserts
 * a picture grid and an address line into the inflated card, and onQfBindViewHolder fills them and
 * the card's own views from mEntity. updateData swaps the entity, which the row shows on its next
 * bind; getPaiContent and getBindData expose it.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.AttachesEntity;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.entity.common.CommonUserEntity;
import com.calbeza.forum.entity.pai.newpai.PaiNewDetailEntity;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.wedgit.YcNineImageLayout.YcNineGridView;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;

/**
 * The post itself at the head of a Pai post's page (module 125): author, text, its pictures in a
 * grid, its place and likes. The author's avatar opens the author's home page; a picture
 * opens the full-screen viewer.
 */
public class PaiDetailFeedAdapter extends QfModuleAdapter<PaiNewDetailEntity, BaseView> {

    private final Context mContext;
    private final FragmentManager fragmentManager;
    /**
     * Not final, because updateData replaces it.
     */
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_pai, parent, false);
        // the pictures' grid and the place go under the text, in place of the single picture
        ViewGroup card = (ViewGroup) view;
        // New views go right after iv_image: if it is child 3, the grid becomes child 4 and the
        // address child 5.
        int index = card.indexOfChild(view.findViewById(R.id.iv_image));
        // 10dp in pixels, truncated; 30 at density 3.
        int margin = (int) (10 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = margin;
        YcNineGridView grid = new YcNineGridView(mContext);
        // The ids let onQfBindViewHolder find the added views through holder.getView.
        grid.setId(R.id.imageLayout);
        card.addView(grid, index + 1, params);
        TextView address = new TextView(mContext);
        address.setId(R.id.tv_address);
        address.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        address.setPadding(0, margin, 0, 0);
        // Added with no layout params, so the card's default params apply.
        card.addView(address, index + 2);
        return new BaseView(view);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        final CommonUserEntity author = mEntity.getAuthor();
        ImageView avatar = holder.getView(R.id.iv_avatar);
        // With no author, the avatar and name are not set and the avatar gets no tap handler.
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
        TextView content = holder.getView(R.id.tv_content);
        content.setText(MatcherStringUtils.getWeiboContentAT(mContext, content, getPaiContent(), getPaiContent(), false, mEntity.getTags(), 0, 0, false));
        // The single picture is hidden on every bind; the grid shows the pictures instead.
        holder.getView(R.id.iv_image).setVisibility(View.GONE);
        YcNineGridView grid = holder.getView(R.id.imageLayout);
        // Cleared first so that a rebind does not add the same pictures again.
        grid.removeAllViews();
        final ArrayList<AttachesEntity> photos = new ArrayList<>();
        if (mEntity.getAttaches() != null) {
            for (CommonAttachEntity attach : mEntity.getAttaches()) {
                AttachesEntity photo = new AttachesEntity();
                photo.setUrl(attach.getUrl());
                // Both sizes point at the same URL, so the viewer shows the picture loaded here.
                photo.setBig_url(attach.getUrl());
                // The index is taken before the add, so the third picture gets 2.
                final int photoPosition = photos.size();
                photos.add(photo);
                ImageView image = new ImageView(mContext);
                grid.addView(image);
                QfImage.INSTANCE.loadImage(image, attach.getUrl(), ImageOptions.Companion.centerCrop().build());
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
                        // All listeners share one list, filled in full before any tap can happen,
                        // so each tap opens the viewer on every picture.
                        intent.putExtra("photo_list", photos);
                        intent.putExtra("position", photoPosition);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
        // With no pictures, the grid is hidden.
        grid.setVisibility(photos.isEmpty() ? View.GONE : View.VISIBLE);
        TextView address = holder.getView(R.id.tv_address);
        address.setText(mEntity.getAddress());
        // A null or empty address hides the line.
        address.setVisibility(mEntity.getAddress() == null || mEntity.getAddress().isEmpty() ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_like_num, String.valueOf(mEntity.getLike_num()));
        // the page's reply count is its bottom bar's badge, which the page keeps as replies come and go
        holder.getView(R.id.tv_reply_num).setVisibility(View.GONE);
    }

    /** The post's text. */
    public String getPaiContent() {
        return mEntity.getContent();
    }

    /** Shows the post as it is now (e.g. after a like). */
    public void updateData(PaiNewDetailEntity entity) {
        // A null entity is ignored and the old one kept; nothing is notified here.
        if (entity != null) {
            this.mEntity = entity;
        }
    }

    @Override
    public PaiNewDetailEntity getBindData() {
        return mEntity;
    }
}
