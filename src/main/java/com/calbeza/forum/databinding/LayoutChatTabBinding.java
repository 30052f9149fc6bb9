/*
 * Binds the layout_chat_tab layout, whose only view is a PagerSlidingTabStrip root. The binding
 * exposes that one object both through getRoot and through the tab field.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;

public final class LayoutChatTabBinding implements ViewBinding {
    private final PagerSlidingTabStrip rootView;

    public final PagerSlidingTabStrip tab;

    private LayoutChatTabBinding(PagerSlidingTabStrip rootView, PagerSlidingTabStrip tab) {
        this.rootView = rootView;
        this.tab = tab;
    }

    @Override
    public PagerSlidingTabStrip getRoot() {
        return rootView;
    }

    public static LayoutChatTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutChatTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_chat_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutChatTabBinding bind(View rootView) {
        // The explicit null check is needed because bind does no lookups; without it, a null
        // rootView would pass both casts and yield a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        PagerSlidingTabStrip tab = (PagerSlidingTabStrip) rootView;
        return new LayoutChatTabBinding((PagerSlidingTabStrip) rootView, tab);
    }
}
