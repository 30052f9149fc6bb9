/*
 * Binds the activity_message_like layout to final fields: the root LinearLayout, a list, a clean
 * control, a finish area, a pull-to-refresh container and a toolbar. Callers inflate through
 * inflate or hand a root to bind. bind searches for the children in a fixed order and builds the
 * binding only if all of them exist; otherwise it throws with the resource name of the first
 * missing id. rootView and messageLikeLayout refer to the same view.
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
 * “赞”界面布局文件
 */
public final class ActivityMessageLikeBinding implements ViewBinding {
    /**
     * What getRoot returns; also reachable as messageLikeLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout messageLikeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlClean;

    /**
     * Typed as RelativeLayout, so the view with id rl_finish in this layout must be one.
     */
    @NonNull
    public final RelativeLayout rlFinish;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private; only bind constructs instances, after checking every child.
     */
    private ActivityMessageLikeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout messageLikeLayout, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlClean, @NonNull RelativeLayout rlFinish,
            @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.messageLikeLayout = messageLikeLayout;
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
    public static ActivityMessageLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when a parent is given; the parent's role here is
        // limited to producing layout params.
        View root = inflater.inflate(R.layout.activity_message_like, parent, false);
        if (attachToParent) {
            // Added only on request, and before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageLikeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // Uses the root itself, so there is no null check; the cast fails for a root that is
            // not a LinearLayout.
            LinearLayout messageLikeLayout = (LinearLayout) rootView;
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // Each miss breaks out at once; for example, if rl_clean is missing, rl_finish and the
            // later ids are never looked up.
            id = R.id.rl_clean;
            RelativeLayout rlClean = rootView.findViewById(id);
            if (rlClean == null) {
                break missingId;
            }
            id = R.id.rl_finish;
            RelativeLayout rlFinish = rootView.findViewById(id);
            if (rlFinish == null) {
                break missingId;
            }
            id = R.id.swiperefreshlayout;
            // The SwipeRefreshLayout is fetched by its own id, separately from the list it wraps.
            SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
            if (swiperefreshlayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Every argument has been checked non-null by this point.
            return new ActivityMessageLikeBinding((LinearLayout) rootView, messageLikeLayout,
                    recyclerView, rlClean, rlFinish, swiperefreshlayout, toolbar);
        }
        // Turns the failed int id into a resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
