/*
 * Inflates the activity_pai_topic layout, or wraps a view already inflated from it, and keeps
 * typed references to its toolbar, search controls and two pull-refresh lists. Both inflate
 * overloads end in bind. bind checks thirteen ids one by one and builds the binding through the
 * private constructor only when every view is present. Otherwise it throws with the name of the
 * first id it could not find. The root must be a LinearLayout, and the same object is kept both as
 * the root and as paiTopicLayout.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;

/**
 * 类 {@code ActivityPaiTopicBinding} 是xml布局对象
 */
public final class ActivityPaiTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView imvClear;

    @NonNull
    public final ImageView imvFinish;

    @NonNull
    public final ImageView imvSearch;

    /**
     * The same object as rootView, because bind passes the cast root into both constructor slots.
     */
    @NonNull
    public final LinearLayout paiTopicLayout;

    /**
     * Bound by the recyclerView_pai_topic id. It is a separate view from searchRecyclerView
     * although both have the same type.
     */
    @NonNull
    public final QfPullRefreshRecycleView recyclerViewPaiTopic;

    @NonNull
    public final RelativeLayout relTop;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RelativeLayout rlSearchTopic;

    @NonNull
    public final QfPullRefreshRecycleView searchRecyclerView;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvSearchTopic;

    @NonNull
    public final TextView tvTitle;

    /**
     * Fifteen positional parameters with repeated types: three ImageViews, three RelativeLayouts,
     * three TextViews and two QfPullRefreshRecycleViews. An argument swap within one of those
     * groups in bind compiles but binds fields to the wrong views, so the order here and in the
     * call must match.
     */
    private ActivityPaiTopicBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull ImageView imvClear, @NonNull ImageView imvFinish, @NonNull ImageView imvSearch,
            @NonNull LinearLayout paiTopicLayout,
            @NonNull QfPullRefreshRecycleView recyclerViewPaiTopic,
            @NonNull RelativeLayout relTop, @NonNull RelativeLayout rlSearch,
            @NonNull RelativeLayout rlSearchTopic,
            @NonNull QfPullRefreshRecycleView searchRecyclerView, @NonNull Toolbar toolBar,
            @NonNull TextView tvSearch, @NonNull TextView tvSearchTopic,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.imvClear = imvClear;
        this.imvFinish = imvFinish;
        this.imvSearch = imvSearch;
        this.paiTopicLayout = paiTopicLayout;
        this.recyclerViewPaiTopic = recyclerViewPaiTopic;
        this.relTop = relTop;
        this.rlSearch = rlSearch;
        this.rlSearchTopic = rlSearchTopic;
        this.searchRecyclerView = searchRecyclerView;
        this.toolBar = toolBar;
        this.tvSearch = tvSearch;
        this.tvSearchTopic = tvSearchTopic;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaiTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root has no container layout params until the caller places it,
        // for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaiTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with attach set to false lets the inflater size the root for that
        // parent type without adding it. Attachment happens in the next step only on request,
        // which requires parent to be non-null then.
        View root = inflater.inflate(R.layout.activity_pai_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so a missing view throws while the root is already
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityPaiTopicBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // The lookups run in field order and stop at the first miss. If imv_finish, tool_bar and
        // tv_title were all absent, the message would name only imv_finish.
        missingId: {
            id = R.id.et_search;
            // The result of findViewById is cast to the declared type on assignment. A view with
            // the right id but another class throws ClassCastException instead of reaching the
            // missing-view path.
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.imv_clear;
            ImageView imvClear = rootView.findViewById(id);
            if (imvClear == null) {
                break missingId;
            }

            id = R.id.imv_finish;
            ImageView imvFinish = rootView.findViewById(id);
            if (imvFinish == null) {
                break missingId;
            }

            id = R.id.imv_search;
            ImageView imvSearch = rootView.findViewById(id);
            if (imvSearch == null) {
                break missingId;
            }

            // No lookup is made here. The root is cast directly, so a root that is not a
            // LinearLayout throws ClassCastException after the first four lookups pass.
            LinearLayout paiTopicLayout = (LinearLayout) rootView;

            id = R.id.recyclerView_pai_topic;
            // Resolved against the custom list class, so the view carrying this id must be, or
            // extend, QfPullRefreshRecycleView.
            QfPullRefreshRecycleView recyclerViewPaiTopic = rootView.findViewById(id);
            if (recyclerViewPaiTopic == null) {
                break missingId;
            }

            id = R.id.rel_top;
            RelativeLayout relTop = rootView.findViewById(id);
            if (relTop == null) {
                break missingId;
            }

            id = R.id.rl_search;
            RelativeLayout rlSearch = rootView.findViewById(id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rl_search_topic;
            RelativeLayout rlSearchTopic = rootView.findViewById(id);
            if (rlSearchTopic == null) {
                break missingId;
            }

            id = R.id.search_recyclerView;
            QfPullRefreshRecycleView searchRecyclerView = rootView.findViewById(id);
            if (searchRecyclerView == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_search_topic;
            TextView tvSearchTopic = rootView.findViewById(id);
            if (tvSearchTopic == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned non-null views, which is what
            // allows every field to be marked non-null.
            return new ActivityPaiTopicBinding((LinearLayout) rootView, etSearch, imvClear, imvFinish,
                    imvSearch, paiTopicLayout, recyclerViewPaiTopic, relTop, rlSearch, rlSearchTopic,
                    searchRecyclerView, toolBar, tvSearch, tvSearchTopic, tvTitle);
        }
        // Maps the id left by the break to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
