/*
 * Binds the tips layout, a RelativeLayout root holding a delete ImageView and a TextView, into
 * final fields. inflate creates the view and passes it to bind, which looks up the image first and
 * the text second, throwing a NullPointerException that names the first id not found. A returned
 * binding always has both children set.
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

public final class LayoutTipsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvTips;

    private LayoutTipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attachment is done by hand below, so
        // attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.layout_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTipsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it at the child that was missing; if
        // iv_delete is absent, tv_tips is never looked up.
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; otherwise this throws
            // ClassCastException even though both children were found.
            return new LayoutTipsBinding((RelativeLayout) rootView, ivDelete, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
