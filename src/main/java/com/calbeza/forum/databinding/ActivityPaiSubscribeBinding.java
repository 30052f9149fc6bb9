/*
 * Inflates the activity_pai_subscribe layout, or wraps a view already inflated from it, and keeps
 * typed references to its toolbar, title, tab and pager views. Both inflate overloads end in bind,
 * which finds each required view by id. bind builds the binding only when none is missing and
 * otherwise throws with the name of the first missing id. The root must be a LinearLayout, and
 * getRoot returns that same object.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.R;

/**
 * 类 {@code ActivityPaiSubscribeBinding} 是xml布局对象
 */
public final class ActivityPaiSubscribeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFinish;

    /**
     * Refers to the same object as rootView, since bind assigns the cast root to both.
     */
    @NonNull
    public final LinearLayout paiSubscribeLayout;

    @NonNull
    public final TabLayout subscribeTabLayout;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager viewpager;

    private ActivityPaiSubscribeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivFinish, @NonNull LinearLayout paiSubscribeLayout,
            @NonNull TabLayout subscribeTabLayout, @NonNull Toolbar toolBar,
            @NonNull TextView tvTitle, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.ivFinish = ivFinish;
        this.paiSubscribeLayout = paiSubscribeLayout;
        this.subscribeTabLayout = subscribeTabLayout;
        this.toolBar = toolBar;
        this.tvTitle = tvTitle;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaiSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root has no container layout params until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaiSubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater create layout params for that
        // parent without adding the view. The explicit add below therefore needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pai_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaiSubscribeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // Lookups follow field order. If iv_finish and viewpager were both absent, only
            // iv_finish would be reported.
            id = R.id.iv_finish;
            ImageView ivFinish = rootView.findViewById(id);
            if (ivFinish == null) {
                break missingId;
            }

            // The cast runs after only the iv_finish lookup. A root of another class therefore
            // throws ClassCastException here, before tabs, toolbar, title or pager are checked.
            LinearLayout paiSubscribeLayout = (LinearLayout) rootView;

            id = R.id.subscribe_tabLayout;
            TabLayout subscribeTabLayout = rootView.findViewById(id);
            if (subscribeTabLayout == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // Arguments are positional and must follow the constructor's order, because the cast
            // root fills both the root and paiSubscribeLayout slots.
            return new ActivityPaiSubscribeBinding((LinearLayout) rootView, ivFinish,
                    paiSubscribeLayout, subscribeTabLayout, toolBar, tvTitle, viewpager);
        }
        // Turns the numeric id left by the break into its resource name for the exception message.
        // The method therefore never returns a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
