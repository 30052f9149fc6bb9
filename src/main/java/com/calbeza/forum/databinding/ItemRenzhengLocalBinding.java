/*
 * Binds the item_renzheng_local layout: a RelativeLayout root with six child views found by id,
 * one of them a ScatterAlignTextView. inflate builds the tree and passes it to bind. bind either
 * returns an instance with every field filled or throws a NullPointerException naming the first
 * missing id, and the fields are final, set once.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.ScatterAlignTextView;

public final class ItemRenzhengLocalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flName;

    @NonNull
    public final ImageView ivLocal;

    /**
     * Declared as ScatterAlignTextView, so the view with id satv_name must be that class; any
     * other view class under that id makes bind throw ClassCastException, not the missing-id
     * error.
     */
    @NonNull
    public final ScatterAlignTextView satvName;

    @NonNull
    public final TextView tvLocal;

    @NonNull
    public final TextView tvMaohao;

    @NonNull
    public final TextView tvName;

    private ItemRenzhengLocalBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flName, @NonNull ImageView ivLocal,
            @NonNull ScatterAlignTextView satvName, @NonNull TextView tvLocal,
            @NonNull TextView tvMaohao, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.flName = flName;
        this.ivLocal = ivLocal;
        this.satvName = satvName;
        this.tvLocal = tvLocal;
        this.tvMaohao = tvMaohao;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRenzhengLocalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRenzhengLocalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the root gets matching layout params; it is
        // added by hand only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_renzheng_local, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRenzhengLocalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked in the order fl_name, iv_local, satv_name, tv_local, tv_maohao, tv_name; the
            // first null ends the search, so later ids are not tested.
            id = R.id.fl_name;
            FrameLayout flName = rootView.findViewById(id);
            if (flName == null) {
                break missingId;
            }

            id = R.id.iv_local;
            ImageView ivLocal = rootView.findViewById(id);
            if (ivLocal == null) {
                break missingId;
            }

            id = R.id.satv_name;
            ScatterAlignTextView satvName = rootView.findViewById(id);
            if (satvName == null) {
                break missingId;
            }

            id = R.id.tv_local;
            TextView tvLocal = rootView.findViewById(id);
            if (tvLocal == null) {
                break missingId;
            }

            id = R.id.tv_maohao;
            TextView tvMaohao = rootView.findViewById(id);
            if (tvMaohao == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemRenzhengLocalBinding((RelativeLayout) rootView, flName, ivLocal,
                    satvName, tvLocal, tvMaohao, tvName);
        }
        // id still holds the failing lookup's id here, because each lookup assigns it before
        // searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
