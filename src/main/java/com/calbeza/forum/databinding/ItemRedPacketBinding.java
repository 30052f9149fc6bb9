/*
 * Gives typed, non-null handles to the twenty-five named child views of the item_red_packet layout
 * and to its RRelativeLayout root, so callers can fill them without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind finds every child by id in a fixed
 * order, then either calls the private constructor or throws a NullPointerException naming the
 * first id it could not find. An instance never changes once built: every field is final and is
 * set once from bind's lookups.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

public final class ItemRedPacketBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, so the ViewBinding contract returns the concrete
     * RRelativeLayout type; it is the same object that bind received.
     */
    @NonNull
    private final RRelativeLayout rootView;

    /**
     * Each public field comes from the id that is its snake_case form, e.g. llActiveTime from
     * ll_active_time; bind fixes the lookup order.
     */
    @NonNull
    public final ImageView imvState;

    @NonNull
    public final LinearLayout llActiveTime;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llContacts;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final LinearLayout llOpenTime;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final LinearLayout llReceive;

    @NonNull
    public final LinearLayout llReward;

    @NonNull
    public final LinearLayout llSource;

    @NonNull
    public final LinearLayout llTime;

    /**
     * Declared as RRelativeLayout, so the view with id reach_account must be that class or a
     * subclass; any other class makes the assignment in bind throw ClassCastException rather than
     * the missing-id error.
     */
    @NonNull
    public final RRelativeLayout reachAccount;

    @NonNull
    public final RelativeLayout rlPostTip;

    @NonNull
    public final TextView tvActiveLabel;

    @NonNull
    public final TextView tvActiveTime;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvConfirmReceive;

    @NonNull
    public final TextView tvContacts;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOpenTime;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPostTip;

    @NonNull
    public final TextView tvReward;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor itself stores them without checks.
     */
    private ItemRedPacketBinding(@NonNull RRelativeLayout rootView, @NonNull ImageView imvState,
            @NonNull LinearLayout llActiveTime, @NonNull LinearLayout llAddress,
            @NonNull LinearLayout llContacts, @NonNull LinearLayout llName,
            @NonNull LinearLayout llOpenTime, @NonNull LinearLayout llPhone,
            @NonNull LinearLayout llReceive, @NonNull LinearLayout llReward,
            @NonNull LinearLayout llSource, @NonNull LinearLayout llTime,
            @NonNull RRelativeLayout reachAccount, @NonNull RelativeLayout rlPostTip,
            @NonNull TextView tvActiveLabel, @NonNull TextView tvActiveTime,
            @NonNull TextView tvAddress, @NonNull TextView tvConfirmReceive,
            @NonNull TextView tvContacts, @NonNull TextView tvName, @NonNull TextView tvOpenTime,
            @NonNull TextView tvPhone, @NonNull TextView tvPostTip, @NonNull TextView tvReward,
            @NonNull TextView tvSource, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imvState = imvState;
        this.llActiveTime = llActiveTime;
        this.llAddress = llAddress;
        this.llContacts = llContacts;
        this.llName = llName;
        this.llOpenTime = llOpenTime;
        this.llPhone = llPhone;
        this.llReceive = llReceive;
        this.llReward = llReward;
        this.llSource = llSource;
        this.llTime = llTime;
        this.reachAccount = reachAccount;
        this.rlPostTip = rlPostTip;
        this.tvActiveLabel = tvActiveLabel;
        this.tvActiveTime = tvActiveTime;
        this.tvAddress = tvAddress;
        this.tvConfirmReceive = tvConfirmReceive;
        this.tvContacts = tvContacts;
        this.tvName = tvName;
        this.tvOpenTime = tvOpenTime;
        this.tvPhone = tvPhone;
        this.tvPostTip = tvPostTip;
        this.tvReward = tvReward;
        this.tvSource = tvSource;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes get no parent-specific layout
     * params; use the three-argument form when a container's params matter.
     */
    @NonNull
    public static ItemRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, which gives the root params that
     * match the parent and leaves the adding to the flag. When attachToParent is true, the parent
     * must be non-null because addView is called on it directly. The view is added before bind
     * runs, so a missing id still throws after the view is already in the parent.
     */
    @NonNull
    public static ItemRedPacketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_red_packet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRedPacketBinding bind(@NonNull View rootView) {
        // Assigned before each findViewById, so after a break it still holds the id whose lookup
        // returned null; the code after the block needs it to build the message.
        int id;
        // Labelled block: any break skips the return and jumps to the error path, so the lines
        // after the block run only when a required view is absent. The label and the later String
        // are both called missingId without clashing, because Java keeps labels in a separate
        // namespace.
        missingId: {
            // Lookups run in declaration order and stop at the first null, so only that id is
            // reported; with both ll_address and tv_time absent, the block breaks at ll_address
            // and tv_time is never searched.
            id = R.id.imv_state;
            ImageView imvState = rootView.findViewById(id);
            if (imvState == null) {
                break missingId;
            }

            id = R.id.ll_active_time;
            LinearLayout llActiveTime = rootView.findViewById(id);
            if (llActiveTime == null) {
                break missingId;
            }

            id = R.id.ll_address;
            LinearLayout llAddress = rootView.findViewById(id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.ll_contacts;
            LinearLayout llContacts = rootView.findViewById(id);
            if (llContacts == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = rootView.findViewById(id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_open_time;
            LinearLayout llOpenTime = rootView.findViewById(id);
            if (llOpenTime == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout llPhone = rootView.findViewById(id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.ll_receive;
            LinearLayout llReceive = rootView.findViewById(id);
            if (llReceive == null) {
                break missingId;
            }

            id = R.id.ll_reward;
            LinearLayout llReward = rootView.findViewById(id);
            if (llReward == null) {
                break missingId;
            }

            id = R.id.ll_source;
            LinearLayout llSource = rootView.findViewById(id);
            if (llSource == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = rootView.findViewById(id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.reach_account;
            RRelativeLayout reachAccount = rootView.findViewById(id);
            if (reachAccount == null) {
                break missingId;
            }

            id = R.id.rl_post_tip;
            RelativeLayout rlPostTip = rootView.findViewById(id);
            if (rlPostTip == null) {
                break missingId;
            }

            id = R.id.tv_active_label;
            TextView tvActiveLabel = rootView.findViewById(id);
            if (tvActiveLabel == null) {
                break missingId;
            }

            id = R.id.tv_active_time;
            TextView tvActiveTime = rootView.findViewById(id);
            if (tvActiveTime == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_confirm_receive;
            TextView tvConfirmReceive = rootView.findViewById(id);
            if (tvConfirmReceive == null) {
                break missingId;
            }

            id = R.id.tv_contacts;
            TextView tvContacts = rootView.findViewById(id);
            if (tvContacts == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_open_time;
            TextView tvOpenTime = rootView.findViewById(id);
            if (tvOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_post_tip;
            TextView tvPostTip = rootView.findViewById(id);
            if (tvPostTip == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            TextView tvReward = rootView.findViewById(id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_source;
            TextView tvSource = rootView.findViewById(id);
            if (tvSource == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast only after all twenty-five lookups succeed, so a root of another
            // class surfaces here as a ClassCastException.
            return new ItemRedPacketBinding((RRelativeLayout) rootView, imvState, llActiveTime,
                    llAddress, llContacts, llName, llOpenTime, llPhone, llReceive, llReward,
                    llSource, llTime, reachAccount, rlPostTip, tvActiveLabel, tvActiveTime,
                    tvAddress, tvConfirmReceive, tvContacts, tvName, tvOpenTime, tvPhone, tvPostTip,
                    tvReward, tvSource, tvTime);
        }
        // getResourceName turns the numeric id into a full name of the form package:type/entry,
        // e.g. one ending in id/ll_address, so the message shows the layout entry rather than a
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
