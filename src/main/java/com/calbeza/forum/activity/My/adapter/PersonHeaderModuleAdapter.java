/*
 * Shows the single header row of a person's profile inside a vlayout module list, filled from a
 * PersonHeadItemEntity given at construction. onCreateViewHolder inflates the row.
 * onQfBindViewHolder then sets up the remark-name line and its spacing, and initUserInfo fills the
 * avatar, name, counts, signature, group tags and cover image and attaches the click handlers.
 * Whether the viewed user is the logged-in one, compared against the uid from UserDataUtils,
 * decides the edit icon, the signature and cover click actions, and the avatar audit mark. The
 * adapter reports one item of one fixed view type.
 */
package com.calbeza.forum.activity.My.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonBgActivity;
import com.calbeza.forum.activity.My.SignatureActivity;
import com.calbeza.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.AttachesEntity;
import com.calbeza.forum.entity.common.CommonUserEntity;
import com.calbeza.forum.entity.my.CompanyActivityEntity;
import com.calbeza.forum.entity.my.PersonHeadItemEntity;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.UserLevelLayout;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息Header Activity模块
 */
public class PersonHeaderModuleAdapter extends QfModuleAdapter<PersonHeadItemEntity, PersonHeaderModuleAdapter.HeaderViewHolder> {
    private Context mContext;
    private Activity mActivity;
    private PersonHeadItemEntity personHeadItemEntity;
    /**
     * Built-in cover images: a cover value n from 1 to 12 selects index n - 1, so cover 1 gives
     * bg_webp_1 and cover 12 gives bg_webp_12.
     */
    private int[] cover_id = { R.mipmap.bg_webp_1,
            R.mipmap.bg_webp_2,
            R.mipmap.bg_webp_3,
            R.mipmap.bg_webp_4,
            R.mipmap.bg_webp_5,
            R.mipmap.bg_webp_6,
            R.mipmap.bg_webp_7,
            R.mipmap.bg_webp_8,
            R.mipmap.bg_webp_9,
            R.mipmap.bg_webp_10,
            R.mipmap.bg_webp_11,
            R.mipmap.bg_webp_12,
    };
    private CompanyActivityEntity.ExtItemEntity extItemEntity;

    public PersonHeaderModuleAdapter(Context context, PersonHeadItemEntity personHeadItemEntity, CompanyActivityEntity.ExtItemEntity extItemEntity) {
        this.mContext = context;
        this.personHeadItemEntity = personHeadItemEntity;
        // The cast requires the context passed in to be an Activity; any other Context fails here
        // with a ClassCastException.
        this.mActivity = (Activity) mContext;
        this.extItemEntity = extItemEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper lays out the single header row as a plain list item.
        return new LinearLayoutHelper();
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_person_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onQfBindViewHolder(final HeaderViewHolder holder, int position, int viewType) {
        // With no entity, the row keeps whatever its views already show, and only an error is
        // logged.
        if (personHeadItemEntity != null) {
            String remark_name = personHeadItemEntity.getRemark_name();
            //有备注名
            if (!StringUtils.isEmpty(remark_name)) {
                holder.tvBakName.setVisibility(View.VISIBLE);
                //备注名
                holder.tvBakName.setText(mContext.getResources().getString(R.string.text_bak_name) + remark_name);
                setLeading(holder, 1);
            }
            //没有备注名
            else {
                // Without a remark name, the line is emptied and hidden, and mode 0 gives the
                // wider top margins.
                holder.tvBakName.setText("");
                holder.tvBakName.setVisibility(View.GONE);
                setLeading(holder, 0);
            }
            initUserInfo(holder);
        } else {
            LogUtils.e("personHeadItemEntity为null");
        }
    }

    /**
     * 有无备注名改变调整布局间距
     */
    private void setLeading(final HeaderViewHolder holder, int mode) {
        LinearLayout.LayoutParams llp1 = (LinearLayout.LayoutParams) holder.userlevelLayout.getLayoutParams();
        LinearLayout.LayoutParams llp2 = (LinearLayout.LayoutParams) holder.tvSign.getLayoutParams();
        if (mode == 1) {
            llp1.topMargin = DeviceUtils.dp2px(mContext, 6);
            llp2.topMargin = DeviceUtils.dp2px(mContext, 6);
        } else {
            llp1.topMargin = DeviceUtils.dp2px(mContext, 14);
            llp2.topMargin = DeviceUtils.dp2px(mContext, 14);
        }
    }

    /**
     * 初始化基本个人信息
     */
    private void initUserInfo(final HeaderViewHolder holder) {
        // Any exception while filling the views is caught and printed, so a failure partway
        // through leaves the later views unset instead of crashing the list.
        try {
            final CommonUserEntity userEntity = personHeadItemEntity.getUser();
            // A null user leaves every view except the remark line untouched.
            if (userEntity != null) {
                holder.customAvatar.loadSelf(userEntity.getAvatar(), userEntity.getBadges());

                // The audit mark shows only when this is the logged-in user and is_avatar_verify
                // equals 1, and then the border background is removed. Otherwise the border is
                // drawn and the mark is hidden.
                if (userEntity.getUser_id() == UserDataUtils.getInstance().getUid() && userEntity.getIs_avatar_verify() == 1) {
                    holder.flUserHead.setBackground(null);
                    holder.ivAudit.setVisibility(View.VISIBLE);
                } else {
                    holder.flUserHead.setBackground(mContext.getDrawable(R.drawable.bg_header_border));
                    holder.ivAudit.setVisibility(View.GONE);
                }
                holder.tvFansNum.setText(personHeadItemEntity.getFans());
                holder.tvUsername.setText(userEntity.getUsername());
                String signTmp = userEntity.getSignature();
                // The bounds are set to the icon's minimum size because setCompoundDrawables,
                // unlike the WithIntrinsicBounds variant, draws nothing for a drawable without
                // bounds.
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.edit_sign);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvSign.setCompoundDrawables(null, null, drawable, null);
                // There are four cases. An empty signature on one's own profile shows the
                // empty_signature_tip1 prompt with the edit icon, and an empty one on another
                // profile shows person_no_activity_info with no icon. A non-empty signature keeps
                // its text, with the icon only on one's own profile.
                if (StringUtils.isEmpty(signTmp)) {
                    //是自己
                    if (userEntity.getUid() == UserDataUtils.getInstance().getUid()) {
                        signTmp = mContext.getResources().getString(R.string.empty_signature_tip1);
                        holder.tvSign.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        holder.tvSign.setCompoundDrawables(null, null, null, null);
                        signTmp = mContext.getResources().getString(R.string.person_no_activity_info);
                    }
                } else {
                    //是自己
                    if (userEntity.getUid() == UserDataUtils.getInstance().getUid()) {
                        holder.tvSign.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        holder.tvSign.setCompoundDrawables(null, null, null, null);
                    }
                }
                holder.tvSign.setSelected(true);
                holder.tvSign.setText(signTmp);
                holder.tvSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the logged-in user's own signature is editable. Its current value,
                        // which may be empty, goes to SignatureActivity under the signature extra,
                        // while taps on another profile do nothing.
                        if (userEntity.getUid() == UserDataUtils.getInstance().getUid()) {
                            //如果是自己，进去修改签名界面
                            Intent intent = new Intent(mContext, SignatureActivity.class);
                            intent.putExtra("signature", userEntity.getSignature());
                            mContext.startActivity(intent);
                        }
                    }
                });
                holder.tvLikesNum.setText(personHeadItemEntity.getHot());
                holder.tvFollowNum.setText(personHeadItemEntity.getFollows());
                //添加组标签
                holder.userlevelLayout.setVisibility(View.VISIBLE);
                // The level layout is made visible on each bind before the user's tags are added
                // as groups.
                holder.userlevelLayout.addUserGroup(userEntity.getTags());
                // Captured as final so the cover click handler passes the same value that chose
                // the image.
                final int cover = personHeadItemEntity.getCover();
                // Values 1 to 12 pick cover_id[cover - 1], so cover 5 loads cover_id[4], which is
                // bg_webp_5. A cover of 0, a negative value, or 13 and above falls back to
                // bg_webp_6, which is also the placeholder and error image.
                if (cover > 0 && cover < 13) {
                    QfImage.INSTANCE.loadImage(holder.ivHeader, cover_id[cover - 1], ImageOptions.Companion.placeholder(R.mipmap.bg_webp_6).errorImage(R.mipmap.bg_webp_6).build());
                } else {
                    QfImage.INSTANCE.loadImage(holder.ivHeader, R.mipmap.bg_webp_6, ImageOptions.Companion.placeholder(R.mipmap.bg_webp_6).errorImage(R.mipmap.bg_webp_6).build());
                }
                holder.ivHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cover can be changed only when logged in and viewing one's own
                        // profile. PersonBgActivity receives the raw cover value, even one outside
                        // 1 to 12.
                        if (UserDataUtils.getInstance().isLogin() && userEntity.getUid() == UserDataUtils.getInstance().getUid()) {
                            Intent intent = new Intent(mContext, PersonBgActivity.class);
                            intent.putExtra("cover_id", cover);
                            mContext.startActivity(intent);
                        }
                    }
                });
                holder.flUserHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The avatar is wrapped in a one-element list, with its URL used as both
                        // the big and the normal image. ArrayList is Serializable, which the cast
                        // for putExtra relies on.
                        List<AttachesEntity> attachesEntityList = new ArrayList<>();
                        AttachesEntity attachesEntity = new AttachesEntity();
                        attachesEntity.setBig_url(userEntity.getAvatar());
                        attachesEntity.setUrl(userEntity.getAvatar());
                        attachesEntityList.add(attachesEntity);
                        Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
                        intent.putExtra("photo_list", (Serializable) attachesEntityList);
                        intent.putExtra("view_avator", true);
                        mContext.startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public PersonHeadItemEntity getBindData() {
        return personHeadItemEntity;
    }

    @Override
    public int getItemCount() {
        // Always one row, since this module shows just the one header.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The same fixed view type is returned for every position.
        return 134;
    }

    /**
     * ButterKnife fills these fields through the generated binding when the constructor calls
     * bind, so the field names must match the ones that binding writes.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.rl_base_info)
        RelativeLayout rlBaseInfo;
        @BindView(R.id.tv_bak_name)
        TextView tvBakName;
        @BindView(R.id.userlevel_layout)
        UserLevelLayout userlevelLayout;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.ll_number)
        LinearLayout llNumber;
        @BindView(R.id.header)
        FrameLayout header;
        @BindView(R.id.ca_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.fl_user_head)
        FrameLayout flUserHead;
        @BindView(R.id.tv_likes_num)
        TextView tvLikesNum;
        @BindView(R.id.textView2)
        TextView textView2;
        @BindView(R.id.ll_renqi)
        LinearLayout llRenqi;
        @BindView(R.id.tv_follow_num)
        TextView tvFollowNum;
        @BindView(R.id.ll_follow)
        LinearLayout llFollow;
        @BindView(R.id.tv_fans_num)
        TextView tvFansNum;
        @BindView(R.id.ll_fans)
        LinearLayout llFans;
        @BindView(R.id.iv_audit)
        ImageView ivAudit;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // The view lookups run at once, so a layout missing any bound id fails here, when the
            // holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
