/*
 * Holds typed references to the views of layout_like_counter. The inflate overloads build the tree
 * and pass its root to bind, which finds both required children by id and wraps them together with
 * the root, or fails if either one is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.LikeJet.LikeNumber;

public final class LayoutLikeCounterBinding implements ViewBinding {
    public final LikeNumber imvCount;
    public final ImageView imvTxt;
    private final LinearLayout rootView;

    private LayoutLikeCounterBinding(LinearLayout linearLayout, LikeNumber likeNumber, ImageView imageView) {
        this.rootView = linearLayout;
        this.imvCount = likeNumber;
        this.imvTxt = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutLikeCounterBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the root's layout params from the layout file are not resolved
        // against any parent.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutLikeCounterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_like_counter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * id always holds the lookup in progress, so if imv_count exists but imv_txt does not, the
     * exception names imv_txt. The root is cast to LinearLayout only after both children are
     * found.
     */
    public static LayoutLikeCounterBinding bind(View view) {
        int id = R.id.imv_count;
        LikeNumber likeNumber = (LikeNumber) view.findViewById(R.id.imv_count);
        if (likeNumber != null) {
            id = R.id.imv_txt;
            ImageView imageView = (ImageView) view.findViewById(R.id.imv_txt);
            if (imageView != null) {
                return new LayoutLikeCounterBinding((LinearLayout) view, likeNumber, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
