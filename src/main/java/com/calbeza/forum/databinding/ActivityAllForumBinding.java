/*
 * Wraps the all-forum layout, whose root FrameLayout is its only bound view, exposing it both
 * through getRoot and as flContainer.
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

public final class ActivityAllForumBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    private ActivityAllForumBinding(@NonNull FrameLayout rootView,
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
    public static ActivityAllForumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllForumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching by hand keeps the inflated root as
        // the view that bind receives.
        View root = inflater.inflate(R.layout.activity_all_forum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllForumBinding bind(@NonNull View rootView) {
        // Without this check, casting null would succeed and create a binding with null fields. No
        // other lookup here would touch rootView, so this is where a null root fails.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // flContainer is the root itself, so the root must be a FrameLayout or this cast throws
        // ClassCastException.
        FrameLayout flContainer = (FrameLayout) rootView;

        return new ActivityAllForumBinding((FrameLayout) rootView, flContainer);
    }
}
