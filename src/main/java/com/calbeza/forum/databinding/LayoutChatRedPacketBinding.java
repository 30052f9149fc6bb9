/*
 * Binds the layout_chat_red_packet layout to seventeen typed fields: a FrameLayout root containing
 * four image views, two ConstraintLayouts, a LinearLayout and nine text views. Both inflate
 * methods end in bind, which checks sixteen child IDs one by one and takes the root itself for the
 * seventeenth field, rlRoot. The private constructor runs only after every check passes, so a
 * returned binding holds no null field. Otherwise bind throws NullPointerException naming the
 * first missing ID in field declaration order.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutChatRedPacketBinding implements ViewBinding {
    /**
     * Exposed through getRoot and also, as the same object, through rlRoot.
     */
    private final FrameLayout rootView;

    public final ImageView goldRotationView;
    public final ImageView imvBg;
    public final ImageView ivClose;
    public final ConstraintLayout llGetMoney;

    public final LinearLayout llGetMoneyTip;
    public final ConstraintLayout rlOpenRedPacket;

    /**
     * Not a separate child: bind assigns the root FrameLayout here.
     */
    public final FrameLayout rlRoot;
    public final ImageView smvAvatar;
    public final TextView tvDetail;

    public final TextView tvFailureReason;

    public final TextView tvGetMostMoney;

    public final TextView tvIntoWallet;

    public final TextView tvMoney;

    public final TextView tvName;

    public final TextView tvNeedReadShareTip;

    public final TextView tvWishes;

    public final TextView tvWishesBig;

    private LayoutChatRedPacketBinding(FrameLayout rootView, ImageView goldRotationView,
            ImageView imvBg, ImageView ivClose, ConstraintLayout llGetMoney,
            LinearLayout llGetMoneyTip, ConstraintLayout rlOpenRedPacket, FrameLayout rlRoot,
            ImageView smvAvatar, TextView tvDetail, TextView tvFailureReason,
            TextView tvGetMostMoney, TextView tvIntoWallet, TextView tvMoney, TextView tvName,
            TextView tvNeedReadShareTip, TextView tvWishes, TextView tvWishesBig) {
        this.rootView = rootView;
        this.goldRotationView = goldRotationView;
        this.imvBg = imvBg;
        this.ivClose = ivClose;
        this.llGetMoney = llGetMoney;
        this.llGetMoneyTip = llGetMoneyTip;
        this.rlOpenRedPacket = rlOpenRedPacket;
        this.rlRoot = rlRoot;
        this.smvAvatar = smvAvatar;
        this.tvDetail = tvDetail;
        this.tvFailureReason = tvFailureReason;
        this.tvGetMostMoney = tvGetMostMoney;
        this.tvIntoWallet = tvIntoWallet;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvNeedReadShareTip = tvNeedReadShareTip;
        this.tvWishes = tvWishes;
        this.tvWishesBig = tvWishesBig;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutChatRedPacketBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent; the returned root carries no container layout parameters and
        // must be attached by the caller.
        return inflate(inflater, null, false);
    }

    public static LayoutChatRedPacketBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root for bind. Attaching
        // happens afterwards only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.layout_chat_red_packet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutChatRedPacketBinding bind(View rootView) {
        // The labeled block is left with the ID of the first missing view.
        int id;
        missingId: {
            // findViewById searches rootView and all its descendants, so each of these children
            // may sit at any depth of the tree.
            id = R.id.goldRotationView;
            ImageView goldRotationView = rootView.findViewById(id);
            if (goldRotationView == null) {
                break missingId;
            }

            id = R.id.imv_bg;
            ImageView imvBg = rootView.findViewById(id);
            if (imvBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_get_money;
            // The expected type comes from the variable: if the view with ll_get_money is not a
            // ConstraintLayout, the assignment throws ClassCastException instead of taking the
            // missing-view path.
            ConstraintLayout llGetMoney = rootView.findViewById(id);
            if (llGetMoney == null) {
                break missingId;
            }

            id = R.id.ll_get_money_tip;
            LinearLayout llGetMoneyTip = rootView.findViewById(id);
            if (llGetMoneyTip == null) {
                break missingId;
            }

            id = R.id.rl_open_red_packet;
            ConstraintLayout rlOpenRedPacket = rootView.findViewById(id);
            if (rlOpenRedPacket == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so it can never be missing. A root that
            // is not a FrameLayout throws ClassCastException here, before the remaining ten
            // lookups run.
            FrameLayout rlRoot = (FrameLayout) rootView;

            id = R.id.smv_avatar;
            ImageView smvAvatar = rootView.findViewById(id);
            if (smvAvatar == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_failure_reason;
            TextView tvFailureReason = rootView.findViewById(id);
            if (tvFailureReason == null) {
                break missingId;
            }

            id = R.id.tv_get_most_money;
            TextView tvGetMostMoney = rootView.findViewById(id);
            if (tvGetMostMoney == null) {
                break missingId;
            }

            id = R.id.tv_into_wallet;
            TextView tvIntoWallet = rootView.findViewById(id);
            if (tvIntoWallet == null) {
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

            id = R.id.tv_need_read_share_tip;
            TextView tvNeedReadShareTip = rootView.findViewById(id);
            if (tvNeedReadShareTip == null) {
                break missingId;
            }

            id = R.id.tv_wishes;
            TextView tvWishes = rootView.findViewById(id);
            if (tvWishes == null) {
                break missingId;
            }

            id = R.id.tv_wishes_big;
            TextView tvWishesBig = rootView.findViewById(id);
            if (tvWishesBig == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed. The root was already cast once for
            // rlRoot, so this second cast cannot fail.
            return new LayoutChatRedPacketBinding((FrameLayout) rootView, goldRotationView, imvBg,
                    ivClose, llGetMoney, llGetMoneyTip, rlOpenRedPacket, rlRoot, smvAvatar,
                    tvDetail, tvFailureReason, tvGetMostMoney, tvIntoWallet, tvMoney, tvName,
                    tvNeedReadShareTip, tvWishes, tvWishesBig);
        }
        // Example: a layout without tv_money but with every earlier ID exits after the twelfth
        // lookup, and the message ends in tv_money's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
