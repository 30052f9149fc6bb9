/*
 * Binds the top looklive layout, a RelativeLayout root with twelve required children: three
 * ImageViews, three LinearLayouts, one RecyclerView and five TextViews. inflate builds the view
 * and then calls bind, which searches the root's tree for each child in a fixed order and stops at
 * the first one that is absent. Because any miss throws, a binding that is returned has all twelve
 * fields set, and those fields are final, so they keep pointing at the views of the one root
 * passed to bind. Views are only found and stored here; nothing in this class reads or changes
 * their contents.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutTopLookliveBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAddTopLooklive;

    @NonNull
    public final ImageView ivAvaterTopStartliveProcessing;

    @NonNull
    public final ImageView ivFinishTopStartliveProcessing;

    @NonNull
    public final LinearLayout llHotTopStartliveProcessing;

    @NonNull
    public final LinearLayout llInfoTopStartliveProcessing;

    @NonNull
    public final LinearLayout rlInfoTopLooklive;

    @NonNull
    public final RecyclerView rvLeaderboardTopStartliveProcessing;

    @NonNull
    public final TextView tvDurationTopStartliveProcessing;

    @NonNull
    public final TextView tvLeaderboardTopStartliveProcessing;

    @NonNull
    public final TextView tvNameTopLooklive;

    @NonNull
    public final TextView tvNameTopStartliveProcessing;

    @NonNull
    public final TextView tvNumLookerTopLooklive;

    /**
     * Parameters follow the same order bind uses for its lookups, which is also the order of the
     * arguments in the single call to this private constructor; reordering either side without the
     * other would swap views of the same type without any compile error.
     */
    private LayoutTopLookliveBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivAddTopLooklive, @NonNull ImageView ivAvaterTopStartliveProcessing,
            @NonNull ImageView ivFinishTopStartliveProcessing,
            @NonNull LinearLayout llHotTopStartliveProcessing,
            @NonNull LinearLayout llInfoTopStartliveProcessing,
            @NonNull LinearLayout rlInfoTopLooklive,
            @NonNull RecyclerView rvLeaderboardTopStartliveProcessing,
            @NonNull TextView tvDurationTopStartliveProcessing,
            @NonNull TextView tvLeaderboardTopStartliveProcessing,
            @NonNull TextView tvNameTopLooklive, @NonNull TextView tvNameTopStartliveProcessing,
            @NonNull TextView tvNumLookerTopLooklive) {
        this.rootView = rootView;
        this.ivAddTopLooklive = ivAddTopLooklive;
        this.ivAvaterTopStartliveProcessing = ivAvaterTopStartliveProcessing;
        this.ivFinishTopStartliveProcessing = ivFinishTopStartliveProcessing;
        this.llHotTopStartliveProcessing = llHotTopStartliveProcessing;
        this.llInfoTopStartliveProcessing = llInfoTopStartliveProcessing;
        this.rlInfoTopLooklive = rlInfoTopLooklive;
        this.rvLeaderboardTopStartliveProcessing = rvLeaderboardTopStartliveProcessing;
        this.tvDurationTopStartliveProcessing = tvDurationTopStartliveProcessing;
        this.tvLeaderboardTopStartliveProcessing = tvLeaderboardTopStartliveProcessing;
        this.tvNameTopLooklive = tvNameTopLooklive;
        this.tvNameTopStartliveProcessing = tvNameTopStartliveProcessing;
        this.tvNumLookerTopLooklive = tvNumLookerTopLooklive;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTopLookliveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopLookliveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params and never attaches; when attachToParent
        // is true the root is added by hand, so parent must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_top_looklive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopLookliveBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id into id before searching, so a break leaves id naming the
        // first child that returned null and none of the later lookups run.
        missingId: {
            id = R.id.iv_add_top_looklive;
            ImageView ivAddTopLooklive = rootView.findViewById(id);
            if (ivAddTopLooklive == null) {
                break missingId;
            }

            // Each findViewById searches the root and its descendants, so these children may sit
            // at any depth below the root, not only directly under it.
            id = R.id.iv_avater_top_startlive_processing;
            ImageView ivAvaterTopStartliveProcessing = rootView.findViewById(id);
            if (ivAvaterTopStartliveProcessing == null) {
                break missingId;
            }

            id = R.id.iv_finish_top_startlive_processing;
            ImageView ivFinishTopStartliveProcessing = rootView.findViewById(id);
            if (ivFinishTopStartliveProcessing == null) {
                break missingId;
            }

            id = R.id.ll_hot_top_startlive_processing;
            LinearLayout llHotTopStartliveProcessing = rootView.findViewById(id);
            if (llHotTopStartliveProcessing == null) {
                break missingId;
            }

            id = R.id.ll_info_top_startlive_processing;
            LinearLayout llInfoTopStartliveProcessing = rootView.findViewById(id);
            if (llInfoTopStartliveProcessing == null) {
                break missingId;
            }

            id = R.id.rl_info_top_looklive;
            // The declared type must match the view in the layout; findViewById returns whatever
            // view has this id, so a different view class surfaces as a ClassCastException at this
            // assignment rather than as a missing view.
            LinearLayout rlInfoTopLooklive = rootView.findViewById(id);
            if (rlInfoTopLooklive == null) {
                break missingId;
            }

            id = R.id.rv_leaderboard_top_startlive_processing;
            // The RecyclerView is required like every other child; finding it does not set an
            // adapter or layout manager, which are left to the code that holds this binding.
            RecyclerView rvLeaderboardTopStartliveProcessing = rootView.findViewById(id);
            if (rvLeaderboardTopStartliveProcessing == null) {
                break missingId;
            }

            id = R.id.tv_duration_top_startlive_processing;
            TextView tvDurationTopStartliveProcessing = rootView.findViewById(id);
            if (tvDurationTopStartliveProcessing == null) {
                break missingId;
            }

            id = R.id.tv_leaderboard_top_startlive_processing;
            TextView tvLeaderboardTopStartliveProcessing = rootView.findViewById(id);
            if (tvLeaderboardTopStartliveProcessing == null) {
                break missingId;
            }

            id = R.id.tv_name_top_looklive;
            TextView tvNameTopLooklive = rootView.findViewById(id);
            if (tvNameTopLooklive == null) {
                break missingId;
            }

            id = R.id.tv_name_top_startlive_processing;
            TextView tvNameTopStartliveProcessing = rootView.findViewById(id);
            if (tvNameTopStartliveProcessing == null) {
                break missingId;
            }

            id = R.id.tv_num_looker_top_looklive;
            TextView tvNumLookerTopLooklive = rootView.findViewById(id);
            if (tvNumLookerTopLooklive == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast still requires the layout's
            // root to be a RelativeLayout and throws ClassCastException otherwise.
            return new LayoutTopLookliveBinding((RelativeLayout) rootView, ivAddTopLooklive,
                    ivAvaterTopStartliveProcessing, ivFinishTopStartliveProcessing,
                    llHotTopStartliveProcessing, llInfoTopStartliveProcessing,
                    rlInfoTopLooklive, rvLeaderboardTopStartliveProcessing,
                    tvDurationTopStartliveProcessing, tvLeaderboardTopStartliveProcessing,
                    tvNameTopLooklive, tvNameTopStartliveProcessing, tvNumLookerTopLooklive);
        }
        // Example: if the first five children are found and rl_info_top_looklive is not, id holds
        // rl_info_top_looklive and the message ends with that resource name, resolved from the
        // number by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
