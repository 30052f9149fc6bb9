/*
 * Binds the layout R.layout.activity_new_forum_publish to an object whose public final fields hold
 * its root and seventeen child views. inflate creates the view tree, optionally attaches it, and
 * then calls bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only when every lookup succeeds. activityPublish is not found by id: it is the root
 * itself, so that field and getRoot return one and the same object. A missing child ends bind with
 * an exception naming its resource id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.newforum.widget.ExpressionView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

public final class ActivityNewForumPublishBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same reference as rootView, not a separate child. bind sets it by casting the root, so it is
     * never null and never looked up by id.
     */
    @NonNull
    public final RelativeLayout activityPublish;

    /**
     * Typed as ExpressionView. bind's implicit cast fails with ClassCastException if
     * R.id.expression_view is a view of another class.
     */
    @NonNull
    public final ExpressionView expressionView;

    @NonNull
    public final ImageView ivAt;

    @NonNull
    public final ImageView ivDashang;

    @NonNull
    public final ImageView ivDeleteAddress;

    @NonNull
    public final ImageView ivEmoje;

    @NonNull
    public final ImageView ivFengmian;

    @NonNull
    public final ImageView ivHuati;

    @NonNull
    public final ImageView ivYingyue;

    @NonNull
    public final ImageView ivZaiyao;

    /**
     * Typed as the qfui RLinearLayout. A plain LinearLayout under R.id.ll_bottom would fail the
     * cast in bind.
     */
    @NonNull
    public final RLinearLayout llBottom;

    @NonNull
    public final TextView publishForumTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvChooseAddress;

    @NonNull
    public final TextView tvChooseWatchLimit;

    @NonNull
    public final TextView tvForumPreview;

    /**
     * Receives the root twice, as rootView and as activityPublish; when called from bind, both
     * arguments are the same object.
     */
    private ActivityNewForumPublishBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityPublish, @NonNull ExpressionView expressionView,
            @NonNull ImageView ivAt, @NonNull ImageView ivDashang,
            @NonNull ImageView ivDeleteAddress, @NonNull ImageView ivEmoje,
            @NonNull ImageView ivFengmian, @NonNull ImageView ivHuati, @NonNull ImageView ivYingyue,
            @NonNull ImageView ivZaiyao, @NonNull RLinearLayout llBottom,
            @NonNull TextView publishForumTitle, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvCancel,
            @NonNull TextView tvChooseAddress, @NonNull TextView tvChooseWatchLimit,
            @NonNull TextView tvForumPreview) {
        this.rootView = rootView;
        this.activityPublish = activityPublish;
        this.expressionView = expressionView;
        this.ivAt = ivAt;
        this.ivDashang = ivDashang;
        this.ivDeleteAddress = ivDeleteAddress;
        this.ivEmoje = ivEmoje;
        this.ivFengmian = ivFengmian;
        this.ivHuati = ivHuati;
        this.ivYingyue = ivYingyue;
        this.ivZaiyao = ivZaiyao;
        this.llBottom = llBottom;
        this.publishForumTitle = publishForumTitle;
        this.recyclerView = recyclerView;
        this.rlTitleBar = rlTitleBar;
        this.tvCancel = tvCancel;
        this.tvChooseAddress = tvChooseAddress;
        this.tvChooseWatchLimit = tvChooseWatchLimit;
        this.tvForumPreview = tvForumPreview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewForumPublishBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so root layout attributes are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewForumPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets LayoutInflater build matching layout params while
        // leaving the adding to the step below.
        View root = inflater.inflate(R.layout.activity_new_forum_publish, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewForumPublishBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is updated before each lookup, so a break leaves it holding the failing id. For
        // example, a missing iv_at gives a message with R.id.iv_at's name. Only the first missing
        // view in this order is reported.
        missingId: {
            // Cast before any lookup and without setting id. A root that is not a RelativeLayout
            // throws ClassCastException here, before any missing-view check, and id is never read.
            RelativeLayout activityPublish = (RelativeLayout) rootView;

            id = R.id.expression_view;
            ExpressionView expressionView = rootView.findViewById(id);
            if (expressionView == null) {
                break missingId;
            }

            id = R.id.iv_at;
            ImageView ivAt = rootView.findViewById(id);
            if (ivAt == null) {
                break missingId;
            }

            id = R.id.iv_dashang;
            ImageView ivDashang = rootView.findViewById(id);
            if (ivDashang == null) {
                break missingId;
            }

            id = R.id.iv_delete_address;
            ImageView ivDeleteAddress = rootView.findViewById(id);
            if (ivDeleteAddress == null) {
                break missingId;
            }

            id = R.id.iv_emoje;
            ImageView ivEmoje = rootView.findViewById(id);
            if (ivEmoje == null) {
                break missingId;
            }

            id = R.id.iv_fengmian;
            ImageView ivFengmian = rootView.findViewById(id);
            if (ivFengmian == null) {
                break missingId;
            }

            id = R.id.iv_huati;
            ImageView ivHuati = rootView.findViewById(id);
            if (ivHuati == null) {
                break missingId;
            }

            id = R.id.iv_yingyue;
            ImageView ivYingyue = rootView.findViewById(id);
            if (ivYingyue == null) {
                break missingId;
            }

            id = R.id.iv_zaiyao;
            ImageView ivZaiyao = rootView.findViewById(id);
            if (ivZaiyao == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            RLinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.publish_forum_title;
            TextView publishForumTitle = rootView.findViewById(id);
            if (publishForumTitle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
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

            id = R.id.tv_choose_address;
            TextView tvChooseAddress = rootView.findViewById(id);
            if (tvChooseAddress == null) {
                break missingId;
            }

            id = R.id.tv_choose_watch_limit;
            TextView tvChooseWatchLimit = rootView.findViewById(id);
            if (tvChooseWatchLimit == null) {
                break missingId;
            }

            id = R.id.tv_forum_preview;
            TextView tvForumPreview = rootView.findViewById(id);
            if (tvForumPreview == null) {
                break missingId;
            }

            // The second cast of rootView repeats one that already succeeded above, so at this
            // point only the constructor call remains.
            return new ActivityNewForumPublishBinding((RelativeLayout) rootView, activityPublish,
                    expressionView, ivAt, ivDashang, ivDeleteAddress, ivEmoje, ivFengmian, ivHuati,
                    ivYingyue, ivZaiyao, llBottom, publishForumTitle, recyclerView, rlTitleBar,
                    tvCancel, tvChooseAddress, tvChooseWatchLimit, tvForumPreview);
        }
        // Reached only through a break, when id holds a real resource id. getResourceName turns it
        // into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a missing view with NullPointerException instead of returning null, so callers
        // never get a binding with an empty field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
