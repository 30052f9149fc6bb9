/*
 * Collects typed references to the activity_message_comment layout: the root, a list, a clean
 * control, a finish area, a pull-to-refresh container and a toolbar. inflate creates the view tree
 * and calls bind; bind can also be given an inflated root directly. bind checks the five children
 * by id in sequence and returns a fully populated immutable binding, or throws on the first
 * missing one. rlFinish is a LinearLayout in this layout, so the view with id rl_finish must be of
 * that class or the assignment fails with a cast error.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * "评论"界面的布局文件
 */
public final class ActivityMessageCommentBinding implements ViewBinding {
    /**
     * Root returned by getRoot; the same object as messageCommentLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout messageCommentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlClean;

    /**
     * Declared as LinearLayout here; findViewById's result is cast to that type on assignment.
     */
    @NonNull
    public final LinearLayout rlFinish;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private constructor; bind supplies the arguments only after each has passed its null check.
     */
    private ActivityMessageCommentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout messageCommentLayout, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlClean, @NonNull LinearLayout rlFinish,
            @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.messageCommentLayout = messageCommentLayout;
        this.recyclerView = recyclerView;
        this.rlClean = rlClean;
        this.rlFinish = rlFinish;
        this.swiperefreshlayout = swiperefreshlayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; the attachToParent branch decides separately whether to add
        // the root to parent.
        View root = inflater.inflate(R.layout.activity_message_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws NullPointerException, naming the id, if any required child is not found.
        return bind(root);
    }

    @NonNull
    public static ActivityMessageCommentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // Taken from the root without a search; a ClassCastException follows if the root is
            // not a LinearLayout.
            LinearLayout messageCommentLayout = (LinearLayout) rootView;
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.rl_clean;
            // When rl_clean is absent, the remaining three lookups are skipped and rl_clean is the
            // name reported.
            RelativeLayout rlClean = rootView.findViewById(id);
            if (rlClean == null) {
                break missingId;
            }
            id = R.id.rl_finish;
            // The view with id rl_finish must be a LinearLayout; a RelativeLayout here would throw
            // ClassCastException rather than take the missing-view path.
            LinearLayout rlFinish = rootView.findViewById(id);
            if (rlFinish == null) {
                break missingId;
            }
            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
            if (swiperefreshlayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view.
            return new ActivityMessageCommentBinding((LinearLayout) rootView, messageCommentLayout,
                    recyclerView, rlClean, rlFinish, swiperefreshlayout, toolbar);
        }
        // id still holds the failing lookup's value when control arrives here from a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
