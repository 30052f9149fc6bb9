/*
 * Holds typed references to the five looked-up views of the item_red_packet_share layout and to
 * its ConstraintLayout root. inflate builds the tree and hands it to bind, which checks each id in
 * order and throws a NullPointerException naming the first one absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemRedPacketShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind fills it with the root itself, so clRoot and getRoot() return the
     * same object.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivPin;

    @NonNull
    public final TextView tvLuck;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserMoney;

    @NonNull
    public final TextView tvUserName;

    private ItemRedPacketShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView ivPin, @NonNull TextView tvLuck,
            @NonNull TextView tvTime, @NonNull TextView tvUserMoney, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivPin = ivPin;
        this.tvLuck = tvLuck;
        this.tvTime = tvTime;
        this.tvUserMoney = tvUserMoney;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRedPacketShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRedPacketShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; when attachToParent is true the view is added by hand,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_red_packet_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRedPacketShareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root of the wrong class fails here with
            // ClassCastException even when every child id is present.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.iv_pin;
            ImageView ivPin = rootView.findViewById(id);
            if (ivPin == null) {
                break missingId;
            }

            id = R.id.tv_luck;
            TextView tvLuck = rootView.findViewById(id);
            if (tvLuck == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_user_money;
            TextView tvUserMoney = rootView.findViewById(id);
            if (tvUserMoney == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            return new ItemRedPacketShareBinding((ConstraintLayout) rootView, clRoot, ivPin, tvLuck,
                    tvTime, tvUserMoney, tvUserName);
        }
        // Reached only through a break, when id holds the last id tried; e.g. it names tv_luck if
        // ivPin was found but tvLuck was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
