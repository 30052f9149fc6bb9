/*
 * Binds the layout R.layout.activity_new_infomation_flow to an object whose fields hold its root
 * and six child views found by id, among them a TabLayout and a NoHScrollFixedViewPager. inflate
 * creates and optionally attaches the tree, then calls bind. bind looks up the children in order
 * and throws with the resource name of the first one absent. baiduinfoLayout is the root itself,
 * not a lookup.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.NoHScrollFixedViewPager;

public final class ActivityNewInfomationFlowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same reference as rootView, set by casting the root, so it is never null.
     */
    @NonNull
    public final RelativeLayout baiduinfoLayout;

    @NonNull
    public final RelativeLayout rlFinish;

    @NonNull
    public final RelativeLayout rlTab;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as NoHScrollFixedViewPager. bind's implicit cast fails if R.id.viewPager is a view of
     * another class.
     */
    @NonNull
    public final NoHScrollFixedViewPager viewPager;

    /**
     * Private, reached only from bind after every child has passed its null check.
     */
    private ActivityNewInfomationFlowBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout baiduinfoLayout, @NonNull RelativeLayout rlFinish,
            @NonNull RelativeLayout rlTab, @NonNull RelativeLayout rlTop,
            @NonNull TabLayout tabLayout, @NonNull TextView tvTitle,
            @NonNull NoHScrollFixedViewPager viewPager) {
        this.rootView = rootView;
        this.baiduinfoLayout = baiduinfoLayout;
        this.rlFinish = rlFinish;
        this.rlTab = rlTab;
        this.rlTop = rlTop;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewInfomationFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewInfomationFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater produce layout params for that parent
        // without adding the view.
        View root = inflater.inflate(R.layout.activity_new_infomation_flow, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewInfomationFlowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is set before each lookup, so a break leaves it at the failing id. For example, if
        // rl_tab is missing, the message names R.id.rl_tab.
        missingId: {
            // Cast before any lookup. A root that is not a RelativeLayout throws
            // ClassCastException here rather than the missing-view exception.
            RelativeLayout baiduinfoLayout = (RelativeLayout) rootView;

            id = R.id.rl_finish;
            RelativeLayout rlFinish = rootView.findViewById(id);
            if (rlFinish == null) {
                break missingId;
            }

            id = R.id.rl_tab;
            RelativeLayout rlTab = rootView.findViewById(id);
            if (rlTab == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            NoHScrollFixedViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all six lookups found their views.
            return new ActivityNewInfomationFlowBinding((RelativeLayout) rootView,
                    baiduinfoLayout, rlFinish, rlTab, rlTop, tabLayout, tvTitle, viewPager);
        }
        // Reached only through a break. The resource name makes the exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
