/*
 * Gives typed access to the five required child views of the activity_forum_preview layout and to
 * its LinearLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * can also be called on a tree inflated elsewhere; it fails with a NullPointerException that names
 * the first child it cannot find. An instance only holds view references.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityForumPreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final FrameLayout webLayout;

    private ActivityForumPreviewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressbar,
            @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvCancel, @NonNull TextView tvComplete,
            @NonNull FrameLayout webLayout) {
        // Values come only from bind, which checks each one for null first, so every public field
        // is non-null for the life of the binding.
        this.rootView = rootView;
        this.progressbar = progressbar;
        this.rlTitleBar = rlTitleBar;
        this.tvCancel = tvCancel;
        this.tvComplete = tvComplete;
        this.webLayout = webLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout parameters from, and the
        // root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForumPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root; with
        // true it would return the parent instead. parent must be non-null whenever attachToParent
        // is true, because it is used directly below.
        View root = inflater.inflate(R.layout.activity_forum_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForumPreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the missing
        // view. For example, if tv_cancel is absent, progressbar and rlTitleBar were already
        // found, and the message ends with the resource name id/tv_cancel.
        missingId: {
            id = R.id.progressbar;
            ProgressBar progressbar = rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = rootView.findViewById(id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = rootView.findViewById(id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.web_layout;
            FrameLayout webLayout = rootView.findViewById(id);
            if (webLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, but only after
            // all five lookups have succeeded.
            return new ActivityForumPreviewBinding((LinearLayout) rootView, progressbar, rlTitleBar, tvCancel,
                    tvComplete, webLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
