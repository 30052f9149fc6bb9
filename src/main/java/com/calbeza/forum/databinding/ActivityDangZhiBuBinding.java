/*
 * Wraps the inflated activity_dang_zhi_bu layout, whose root is a FrameLayout, in typed fields so
 * callers skip findViewById. Both inflate overloads lead into bind, which looks up no child views
 * and stores the same root instance as both rootView and flContainer.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * @description 党支部活动页
 */
public final class ActivityDangZhiBuBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    private ActivityDangZhiBuBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDangZhiBuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDangZhiBuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, while a non-null parent still
        // supplies layout params. Attaching happens manually below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_dang_zhi_bu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDangZhiBuBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }


        return new ActivityDangZhiBuBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }
}
