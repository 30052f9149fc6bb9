/*
 * Binds the item_renzheng_image_detail layout, resolving an ImageView and an AspectRatioImageView
 * under a ConstraintLayout root. inflate builds the tree and calls bind, which looks up both ids
 * in order and throws a NullPointerException naming the first one missing.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.AspectRatioImageView;
import com.calbeza.forum.R;

public final class ItemRenzhengImageDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGif;

    /**
     * Declared as AspectRatioImageView, so the view with id sdv_image must be that class or a
     * subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AspectRatioImageView sdvImage;

    private ItemRenzhengImageDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivGif, @NonNull AspectRatioImageView sdvImage) {
        this.rootView = rootView;
        this.ivGif = ivGif;
        this.sdvImage = sdvImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRenzhengImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRenzhengImageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here; when attachToParent is true the view is added by hand,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_renzheng_image_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRenzhengImageDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_gif;
            ImageView ivGif = rootView.findViewById(id);
            if (ivGif == null) {
                break missingId;
            }

            id = R.id.sdv_image;
            AspectRatioImageView sdvImage = rootView.findViewById(id);
            if (sdvImage == null) {
                break missingId;
            }

            return new ItemRenzhengImageDetailBinding((ConstraintLayout) rootView, ivGif, sdvImage);
        }
        // id holds iv_gif or sdv_image, whichever lookup returned null first, and getResourceName
        // turns it into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
