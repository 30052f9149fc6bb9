/*
 * Binds the item_service_detail_mixed layout, whose root is a ConstraintLayout rather than a
 * LinearLayout, to an object exposing an ImageView and two TextViews. inflate builds the tree and
 * passes its root to bind. bind verifies three IDs in order and only then calls the private
 * constructor.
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

public final class ItemServiceDetailMixedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTitle;

    private ItemServiceDetailMixedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivRight, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivRight = ivRight;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    /**
     * Typed as ConstraintLayout, matching the cast in bind, so callers can use constraint-specific
     * APIs on it without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceDetailMixedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceDetailMixedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, so parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_service_detail_mixed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceDetailMixedBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // The three lookups run in the order iv_right, tv_date, tv_title; when several are
        // missing, only the first in that order is reported.
        missingId: {
            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting to ConstraintLayout throws ClassCastException if bind is given a view of any
            // other type, even one holding all three IDs.
            return new ItemServiceDetailMixedBinding((ConstraintLayout) rootView, ivRight, tvDate,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
