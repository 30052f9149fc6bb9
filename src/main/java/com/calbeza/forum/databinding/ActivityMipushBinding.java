/*
 * Wraps the activity_mipush layout, whose binding exposes only the root LinearLayout and no child
 * views. inflate inflates the layout and passes it to bind, which checks the root for null and
 * casts it.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * 小米推送界面的布局文件
 */
public final class ActivityMipushBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Stores only the root, since this layout binds no child views.
     */
    private ActivityMipushBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMipushBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMipushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; addView below attaches the root only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_mipush, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMipushBinding bind(@NonNull View rootView) {
        // With no children to look up, a null root is the only failure bind checks for, and the
        // message is simply "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ActivityMipushBinding((LinearLayout) rootView);
    }
}
