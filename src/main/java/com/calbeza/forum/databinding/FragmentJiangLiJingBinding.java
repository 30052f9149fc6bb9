/*
 * Wraps the fragment_jiang_li_jing layout, whose only bound view is its root
 * PullRefreshRecycleView. inflate delegates to bind, which needs no child lookups. The root is
 * exposed both through getRoot() and as pullRecyclerView.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public final class FragmentJiangLiJingBinding implements ViewBinding {

    private final PullRefreshRecycleView rootView;

    public final PullRefreshRecycleView pullRecyclerView;

    private FragmentJiangLiJingBinding(PullRefreshRecycleView rootView, PullRefreshRecycleView pullRecyclerView) {
        this.rootView = rootView;
        this.pullRecyclerView = pullRecyclerView;
    }

    @Override
    public PullRefreshRecycleView getRoot() {
        return rootView;
    }

    public static FragmentJiangLiJingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentJiangLiJingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_jiang_li_jing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentJiangLiJingBinding bind(View rootView) {
        // With no findViewById calls there is no missing-ID path. This explicit check instead
        // gives a null root a NullPointerException naming the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This is the same object as the root. The cast throws ClassCastException if the layout
        // root is another type.
        PullRefreshRecycleView pullRecyclerView = (PullRefreshRecycleView) rootView;

        return new FragmentJiangLiJingBinding((PullRefreshRecycleView) rootView, pullRecyclerView);
    }
}
