/*
 * Binds the reply-row layout, holding its ten required children in final fields under a
 * RelativeLayout root. inflate creates the tree from R.layout.item_pai_details_replies, optionally
 * adds it to a parent, and calls bind. bind looks the children up in a fixed order and builds the
 * binding only if every one is found. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.UserLevelLayout;

/**
 * ItemPaiDetailsRepliesBinding
 *
 * @description 评论
 */
public final class ItemPaiDetailsRepliesBinding implements ViewBinding {
    private final RelativeLayout rootView;

    // 头像
    public final LayerIconsAvatar caAvatar;

    // 分割线
    public final View dividerReplyTop;

    // 是否有奖励
    public final ImageView imvHaveReward;

    // 回复区域
    public final LinearLayout llReply;

    // 回复中的礼物
    public final ImageView sdvGift;

    // 内容
    public final TextView tvContent;

    // 楼层
    public final TextView tvFloor;

    // 用户名
    public final TextView tvName;

    // 时间
    public final TextView tvTime;

    // 用户等级
    public final UserLevelLayout userLevel;

    /**
     * Called only from bind, after all ten lookups have succeeded, so no field is null. The
     * TextView parameters tvContent, tvFloor, tvName and tvTime sit side by side, so swapped
     * arguments would compile and would put text in the wrong view.
     */
    private ItemPaiDetailsRepliesBinding(RelativeLayout rootView, LayerIconsAvatar caAvatar,
                                         View dividerReplyTop, ImageView imvHaveReward, LinearLayout llReply,
                                         ImageView sdvGift, TextView tvContent, TextView tvFloor,
                                         TextView tvName, TextView tvTime, UserLevelLayout userLevel) {
        this.rootView = rootView;
        this.caAvatar = caAvatar;
        this.dividerReplyTop = dividerReplyTop;
        this.imvHaveReward = imvHaveReward;
        this.llReply = llReply;
        this.sdvGift = sdvGift;
        this.tvContent = tvContent;
        this.tvFloor = tvFloor;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.userLevel = userLevel;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemPaiDetailsRepliesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPaiDetailsRepliesBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot stays false, so the inflated RelativeLayout, not the parent, reaches bind.
        // The parent only supplies LayoutParams, and addView below keeps them.
        View root = inflater.inflate(R.layout.item_pai_details_replies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is searched from rootView through the whole tree. A view of the wrong type under
     * one of these IDs throws ClassCastException at its assignment. An absent one leaves id set to
     * its ID and falls out of the labelled block. A null rootView throws at the first lookup.
     */
    public static ItemPaiDetailsRepliesBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ca_avatar;
            LayerIconsAvatar caAvatar = rootView.findViewById(id);
            if (caAvatar != null) {
                id = R.id.divider_reply_top;
                // dividerReplyTop is held as a plain View, so any view type with
                // R.id.divider_reply_top satisfies the check.
                View dividerReplyTop = rootView.findViewById(id);
                if (dividerReplyTop != null) {
                    id = R.id.imv_have_reward;
                    ImageView imvHaveReward = rootView.findViewById(id);
                    if (imvHaveReward != null) {
                        id = R.id.ll_reply;
                        LinearLayout llReply = rootView.findViewById(id);
                        if (llReply != null) {
                            id = R.id.sdv_gift;
                            ImageView sdvGift = rootView.findViewById(id);
                            if (sdvGift != null) {
                                id = R.id.tv_content;
                                TextView tvContent = rootView.findViewById(id);
                                if (tvContent != null) {
                                    id = R.id.tv_floor;
                                    TextView tvFloor = rootView.findViewById(id);
                                    if (tvFloor != null) {
                                        id = R.id.tv_name;
                                        TextView tvName = rootView.findViewById(id);
                                        if (tvName != null) {
                                            id = R.id.tv_time;
                                            TextView tvTime = rootView.findViewById(id);
                                            if (tvTime != null) {
                                                id = R.id.user_level;
                                                UserLevelLayout userLevel = rootView.findViewById(id);
                                                if (userLevel != null) {
                                                    // The root is cast to RelativeLayout only after all
                                                    // ten children are found, so a wrong root type shows
                                                    // up here as ClassCastException.
                                                    return new ItemPaiDetailsRepliesBinding((RelativeLayout) rootView,
                                                        caAvatar, dividerReplyTop, imvHaveReward, llReply, sdvGift,
                                                        tvContent, tvFloor, tvName, tvTime, userLevel);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID whose lookup failed. If tv_floor is missing, for instance, the
        // checks through tv_content pass, id is R.id.tv_floor, and the message ends in
        // :id/tv_floor.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
