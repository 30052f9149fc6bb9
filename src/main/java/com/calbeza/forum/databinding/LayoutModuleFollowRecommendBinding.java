/*
 * Binds the views of layout_module_follow_recommend. inflate builds the tree, and bind finds an
 * ImageView, a nested LinearLayout, a RecyclerView and a TextView by id. It stores them with the
 * LinearLayout root, or throws if any is missing.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutModuleFollowRecommendBinding implements ViewBinding {
    public final ImageView imvEmptyTop;
    /**
     * A child found under ll_hint, distinct from rootView even though both are LinearLayout.
     */
    public final LinearLayout llHint;
    public final RecyclerView rlvFollowRecommend;
    private final LinearLayout rootView;
    public final TextView tvMessage;

    private LayoutModuleFollowRecommendBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, RecyclerView recyclerView, TextView textView) {
        this.rootView = linearLayout;
        this.imvEmptyTop = imageView;
        this.llHint = linearLayout2;
        this.rlvFollowRecommend = recyclerView;
        this.tvMessage = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutModuleFollowRecommendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches manually when asked; with attachToParent true,
     * viewGroup must not be null.
     */
    public static LayoutModuleFollowRecommendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_module_follow_recommend, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run imv_empty_top, ll_hint, rlv_follow_recommend, tv_message, and the first null
     * leaves id on that view. So a missing rlv_follow_recommend yields a message naming it, and
     * tv_message is never searched. The root is cast to LinearLayout only after all four lookups
     * succeed.
     */
    public static LayoutModuleFollowRecommendBinding bind(View view) {
        int id = R.id.imv_empty_top;
        ImageView imageView = (ImageView) view.findViewById(R.id.imv_empty_top);
        if (imageView != null) {
            id = R.id.ll_hint;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_hint);
            if (linearLayout != null) {
                id = R.id.rlv_follow_recommend;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rlv_follow_recommend);
                if (recyclerView != null) {
                    id = R.id.tv_message;
                    TextView textView = (TextView) view.findViewById(R.id.tv_message);
                    if (textView != null) {
                        return new LayoutModuleFollowRecommendBinding((LinearLayout) view, imageView, linearLayout, recyclerView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
