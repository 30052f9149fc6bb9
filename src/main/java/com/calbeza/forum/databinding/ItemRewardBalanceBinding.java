/*
 * Binds the item_reward_balance layout: a RelativeLayout root, exposed both as rootView and as
 * container, plus two ImageViews and four TextViews found by id. inflate builds the tree and
 * passes it to bind. bind casts the root, resolves the six ids in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemRewardBalanceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not looked up: bind assigns the root itself here, so container and getRoot() are the same
     * RelativeLayout, and bind searches no child id for it.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView imvVip;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    private ItemRewardBalanceBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull ImageView imvVip,
            @NonNull ImageView ivHeader, @NonNull TextView tvContent, @NonNull TextView tvMoney,
            @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.container = container;
        this.imvVip = imvVip;
        this.ivHeader = ivHeader;
        this.tvContent = tvContent;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRewardBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root gets no parent-specific layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRewardBalanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_reward_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRewardBalanceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any findViewById, so a root of another class fails with
            // ClassCastException before any id is checked.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.imv_vip;
            ImageView imvVip = rootView.findViewById(id);
            if (imvVip == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = rootView.findViewById(id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemRewardBalanceBinding((RelativeLayout) rootView, container, imvVip,
                    ivHeader, tvContent, tvMoney, tvName, tvTime);
        }
        // id holds the last id tried, e.g. iv_header if imv_vip was found but iv_header was not;
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
