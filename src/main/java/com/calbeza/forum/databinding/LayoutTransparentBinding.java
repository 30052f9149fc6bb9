/*
 * Binds the transparent layout, whose root is a FrameLayout that the binding also exposes as
 * llTransparent. inflate builds the view and passes it to bind, which does no id lookup and only
 * checks for null and casts the root.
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

public final class LayoutTransparentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout llTransparent;

    private LayoutTransparentBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout llTransparent) {

        this.rootView = rootView;
        this.llTransparent = llTransparent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTransparentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTransparentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so parent only supplies layout params; when attachToParent is true
        // the root is added here, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_transparent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTransparentBinding bind(@NonNull View rootView) {
        // This null check is the only validation bind does, since no child is searched for by id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // llTransparent is the root view itself, so both fields hold the same FrameLayout; a root
        // of another type throws ClassCastException at this cast.
        FrameLayout llTransparent = (FrameLayout) rootView;

        return new LayoutTransparentBinding((FrameLayout) rootView, llTransparent);
    }
}
