/*
 * Binds the activity_message_at layout's root and its five required children — list, back area,
 * pull-to-refresh container, toolbar and clean text — into final typed fields. Both inflate
 * methods inflate the layout and delegate to bind. bind looks up the children in a fixed order and
 * either returns a complete binding or throws a NullPointerException naming the first missing id.
 * messageAtLayout and rootView are the same root view.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * "@"界面布局文件
 */
public final class ActivityMessageAtBinding implements ViewBinding {
    /**
     * Returned by getRoot; also exposed as messageAtLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout messageAtLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlFinish;

    /**
     * The pull-to-refresh container found by id; a caller attaches refresh behaviour to it, not to
     * recyclerView.
     */
    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView tvClean;

    /**
     * Private so every instance comes from bind with all views already confirmed present.
     */
    private ActivityMessageAtBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout messageAtLayout, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlFinish, @NonNull SwipeRefreshLayout swiperefreshlayout,
            @NonNull Toolbar toolBar, @NonNull TextView tvClean) {
        this.rootView = rootView;
        this.messageAtLayout = messageAtLayout;
        this.recyclerView = recyclerView;
        this.rlFinish = rlFinish;
        this.swiperefreshlayout = swiperefreshlayout;
        this.toolBar = toolBar;
        this.tvClean = tvClean;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageAtBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageAtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params here, because attachToRoot
        // is false.
        View root = inflater.inflate(R.layout.activity_message_at, parent, false);
        if (attachToParent) {
            // Added after inflation and before binding, so bind sees the root already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageAtBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // The root is used directly with no lookup; the cast requires the layout root to be a
            // LinearLayout.
            LinearLayout messageAtLayout = (LinearLayout) rootView;
            // From here on, each id is stored before its lookup so the exception after the block
            // can name it.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.rl_finish;
            RelativeLayout rlFinish = rootView.findViewById(id);
            if (rlFinish == null) {
                break missingId;
            }
            id = R.id.swiperefreshlayout;
            // If swiperefreshlayout is missing, the toolbar and tv_clean lookups are skipped and
            // the error names swiperefreshlayout.
            SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
            if (swiperefreshlayout == null) {
                break missingId;
            }
            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            id = R.id.tv_clean;
            TextView tvClean = rootView.findViewById(id);
            if (tvClean == null) {
                break missingId;
            }

            // Constructed only once all five lookups have returned non-null.
            return new ActivityMessageAtBinding((LinearLayout) rootView, messageAtLayout,
                    recyclerView, rlFinish, swiperefreshlayout, toolBar, tvClean);
        }
        // Resolves the int id of the failed lookup to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
