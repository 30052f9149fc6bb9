/*
 * Binds the header layout that holds a cycling view pager and its circle indicator under a
 * RelativeLayout root. bind finds the pager and the indicator by ID, throwing a
 * NullPointerException with the first missing ID. It then stores the root twice, as rootView and
 * as rlAd.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.CyclePaiViewPager;

public final class ItemPaiFriendHeadBinding implements ViewBinding {
    private final RelativeLayout rootView;

    // 轮播图
    public final CyclePaiViewPager cycleViewpager;

    // 指示器
    public final CircleIndicator indicatorDefault;

    // 广告区域，即根布局
    public final RelativeLayout rlAd;

    private ItemPaiFriendHeadBinding(RelativeLayout rootView, CyclePaiViewPager cycleViewpager,
                                     CircleIndicator indicatorDefault, RelativeLayout rlAd) {
        this.rootView = rootView;
        this.cycleViewpager = cycleViewpager;
        this.indicatorDefault = indicatorDefault;
        this.rlAd = rlAd;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemPaiFriendHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPaiFriendHeadBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pai_friend_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPaiFriendHeadBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.cycleViewpager;
            // The generic findViewById casts at this assignment, so a view under
            // R.id.cycleViewpager that is not a CyclePaiViewPager throws ClassCastException, not
            // the missing-view exception.
            CyclePaiViewPager cycleViewpager = rootView.findViewById(id);
            if (cycleViewpager != null) {
                id = R.id.indicator_default;
                CircleIndicator indicatorDefault = rootView.findViewById(id);
                if (indicatorDefault != null) {
                    // The root is cast only after both children are found, so a wrong root type
                    // throws ClassCastException here. rlAd and getRoot() return the same object,
                    // so a change made through one is seen through the other.
                    RelativeLayout rlAd = (RelativeLayout) rootView;
                    return new ItemPaiFriendHeadBinding(rlAd, cycleViewpager, indicatorDefault, rlAd);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
