/*
 * Binds the activity_forum_search layout: a LinearLayout root and eleven required descendants, one
 * of them the custom SearchForumBar. inflate builds the tree without attaching it, adds it to the
 * parent on request, and passes the root to bind. bind looks up each id in turn and builds the
 * binding only if every view is present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id. The root is also exposed a second time, as llRoot.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.SearchForumBar;

public final class ActivityForumSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivForum;

    @NonNull
    public final ImageView ivTie;

    @NonNull
    public final ImageView ivUser;

    /**
     * The same object as rootView, since bind assigns the cast root to both.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final RecyclerView recyclerViewSearch;

    @NonNull
    public final RelativeLayout rlNoHistoryData;

    @NonNull
    public final SearchForumBar searchForumBar;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final FrameLayout videoFullView;

    @NonNull
    public final FrameLayout webLayout;

    @NonNull
    public final FrameLayout webviewLayout;

    /**
     * Parameter order must match the call at the end of bind exactly. The three FrameLayouts and
     * the three ImageViews are neighbours of the same type, so a swap among them compiles but
     * binds the wrong view.
     */
    private ActivityForumSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivForum,
            @NonNull ImageView ivTie, @NonNull ImageView ivUser, @NonNull LinearLayout llRoot,
            @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerViewSearch,
            @NonNull RelativeLayout rlNoHistoryData, @NonNull SearchForumBar searchForumBar, @NonNull TextView tvMsg,
            @NonNull FrameLayout videoFullView, @NonNull FrameLayout webLayout, @NonNull FrameLayout webviewLayout) {
        this.rootView = rootView;
        this.ivForum = ivForum;
        this.ivTie = ivTie;
        this.ivUser = ivUser;
        this.llRoot = llRoot;
        this.progressbar = progressbar;
        this.recyclerViewSearch = recyclerViewSearch;
        this.rlNoHistoryData = rlNoHistoryData;
        this.searchForumBar = searchForumBar;
        this.tvMsg = tvMsg;
        this.videoFullView = videoFullView;
        this.webLayout = webLayout;
        this.webviewLayout = webviewLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForumSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForumSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's own root. parent must be non-null
        // whenever attachToParent is true, because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_forum_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForumSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is stored before its lookup, so breaking out leaves id pointing at the missing
        // view. For example, if tv_msg is absent, the eight lookups before it succeeded, and the
        // message ends with id/tv_msg.
        missingId: {
            id = R.id.iv_forum;
            ImageView ivForum = rootView.findViewById(id);
            if (ivForum == null) {
                break missingId;
            }

            id = R.id.iv_tie;
            ImageView ivTie = rootView.findViewById(id);
            if (ivTie == null) {
                break missingId;
            }

            id = R.id.iv_user;
            ImageView ivUser = rootView.findViewById(id);
            if (ivUser == null) {
                break missingId;
            }

            // Unlike the publish binding, this cast comes after three lookups. A wrong root type
            // is therefore reported as a missing iv_forum, iv_tie or iv_user if one of those is
            // absent, and as a ClassCastException otherwise.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.progressbar;
            ProgressBar progressbar = rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.recyclerView_search;
            RecyclerView recyclerViewSearch = rootView.findViewById(id);
            if (recyclerViewSearch == null) {
                break missingId;
            }

            id = R.id.rl_no_history_data;
            RelativeLayout rlNoHistoryData = rootView.findViewById(id);
            if (rlNoHistoryData == null) {
                break missingId;
            }

            id = R.id.search_forum_Bar;
            // The assignment casts the found view to SearchForumBar, so search_forum_Bar must be
            // that class in the layout or a ClassCastException is thrown.
            SearchForumBar searchForumBar = rootView.findViewById(id);
            if (searchForumBar == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.video_fullView;
            FrameLayout videoFullView = rootView.findViewById(id);
            if (videoFullView == null) {
                break missingId;
            }

            id = R.id.web_layout;
            FrameLayout webLayout = rootView.findViewById(id);
            if (webLayout == null) {
                break missingId;
            }

            id = R.id.webviewLayout;
            FrameLayout webviewLayout = rootView.findViewById(id);
            if (webviewLayout == null) {
                break missingId;
            }

            // Runs only after all eleven lookups found their views. rootView is passed both as the
            // root and, already cast, as llRoot.
            return new ActivityForumSearchBinding((LinearLayout) rootView, ivForum, ivTie, ivUser, llRoot, progressbar,
                    recyclerViewSearch, rlNoHistoryData, searchForumBar, tvMsg, videoFullView, webLayout, webviewLayout);
        }
        // Builds the message from the last id tried. Views located before the failure are dropped
        // along with the partly built state.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
