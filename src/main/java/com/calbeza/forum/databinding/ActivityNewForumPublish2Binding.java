/*
 * Inflates or wraps the layout R.layout.activity_new_forum_publish2 and holds its twenty-two child
 * views in public final fields, so callers look each view up only once. inflate builds the view
 * tree, attaches it to a parent if asked, and passes the root to bind. bind finds every child by
 * id in a fixed order and calls the private constructor only after all of them are found. Every
 * instance therefore has all fields non-null. If a view is absent, bind throws an exception naming
 * that id instead of returning a partial object.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.newforum.widget.PostDetailBottomTextNav2;
import com.calbeza.forum.newforum.widget.RichEditor;

/**
 * Implements ViewBinding so that code which knows only that interface can still reach the layout
 * root through getRoot.
 */
public final class ActivityNewForumPublish2Binding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is the same object bind received, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as PostDetailBottomTextNav2. The assignment in bind casts whatever view carries
     * R.id.bottom_nav, so a view of another class under that id throws ClassCastException there.
     */
    @NonNull
    public final PostDetailBottomTextNav2 bottomNav;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivTip2;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llCenterTitle;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView publishForumTitle;

    /**
     * Typed as RichEditor. As with every typed field, the implicit cast from findViewById in bind
     * fails with ClassCastException if the layout puts a different class under R.id.rich_webView.
     */
    @NonNull
    public final RichEditor richWebView;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final ImageView rlTouPiao;

    @NonNull
    public final RecyclerView rvBiaoQian;

    @NonNull
    public final RelativeLayout topTip;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDraft;

    @NonNull
    public final TextView tvDraftState;

    @NonNull
    public final TextView tvForumPublish;

    @NonNull
    public final TextView tvTextNumber;

    @NonNull
    public final TextView tvWarnMessage;

    @NonNull
    public final LinearLayout webTopView;

    @NonNull
    public final TextView zhifuTipMessage;

    /**
     * Private, so it can be reached only through bind, which passes only references it has already
     * null-checked. It stores them as given.
     */
    private ActivityNewForumPublish2Binding(@NonNull RelativeLayout rootView,
            @NonNull PostDetailBottomTextNav2 bottomNav, @NonNull EditText etTitle,
            @NonNull FrameLayout flContent, @NonNull ImageView ivArrow, @NonNull ImageView ivTip2,
            @NonNull View line, @NonNull LinearLayout llCenterTitle, @NonNull LinearLayout llTop,
            @NonNull TextView publishForumTitle, @NonNull RichEditor richWebView,
            @NonNull RelativeLayout rlTitleBar, @NonNull ImageView rlTouPiao,
            @NonNull RecyclerView rvBiaoQian, @NonNull RelativeLayout topTip,
            @NonNull TextView tvCancel, @NonNull TextView tvDraft, @NonNull TextView tvDraftState,
            @NonNull TextView tvForumPublish, @NonNull TextView tvTextNumber,
            @NonNull TextView tvWarnMessage, @NonNull LinearLayout webTopView,
            @NonNull TextView zhifuTipMessage) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.etTitle = etTitle;
        this.flContent = flContent;
        this.ivArrow = ivArrow;
        this.ivTip2 = ivTip2;
        this.line = line;
        this.llCenterTitle = llCenterTitle;
        this.llTop = llTop;
        this.publishForumTitle = publishForumTitle;
        this.richWebView = richWebView;
        this.rlTitleBar = rlTitleBar;
        this.rlTouPiao = rlTouPiao;
        this.rvBiaoQian = rvBiaoQian;
        this.topTip = topTip;
        this.tvCancel = tvCancel;
        this.tvDraft = tvDraft;
        this.tvDraftState = tvDraftState;
        this.tvForumPublish = tvForumPublish;
        this.tvTextNumber = tvTextNumber;
        this.tvWarnMessage = tvWarnMessage;
        this.webTopView = webTopView;
        this.zhifuTipMessage = zhifuTipMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewForumPublish2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewForumPublish2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed while attach is false. LayoutInflater can then build layout params
        // matching the parent's type without adding the view; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_new_forum_publish2, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        // bind runs after the view may already be attached. A missing child therefore throws while
        // the root is still inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityNewForumPublish2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step sets id before its lookup, so after a break the variable still holds the id
        // that failed. For example, if et_title is absent, id equals R.id.et_title and the message
        // names it. Lookups follow field order, so when several views are missing only the first
        // is reported.
        missingId: {
            id = R.id.bottom_nav;
            // View.findViewById checks the view itself and then searches its descendants, so an id
            // on the root would also match.
            PostDetailBottomTextNav2 bottomNav = rootView.findViewById(id);
            if (bottomNav == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText etTitle = rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.fl_content;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_tip2;
            ImageView ivTip2 = rootView.findViewById(id);
            if (ivTip2 == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_center_title;
            LinearLayout llCenterTitle = rootView.findViewById(id);
            if (llCenterTitle == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.publish_forum_title;
            TextView publishForumTitle = rootView.findViewById(id);
            if (publishForumTitle == null) {
                break missingId;
            }

            id = R.id.rich_webView;
            RichEditor richWebView = rootView.findViewById(id);
            if (richWebView == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = rootView.findViewById(id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.rl_tou_piao;
            ImageView rlTouPiao = rootView.findViewById(id);
            if (rlTouPiao == null) {
                break missingId;
            }

            id = R.id.rv_biao_qian;
            RecyclerView rvBiaoQian = rootView.findViewById(id);
            if (rvBiaoQian == null) {
                break missingId;
            }

            id = R.id.top_tip;
            RelativeLayout topTip = rootView.findViewById(id);
            if (topTip == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_draft;
            TextView tvDraft = rootView.findViewById(id);
            if (tvDraft == null) {
                break missingId;
            }

            id = R.id.tv_draft_state;
            TextView tvDraftState = rootView.findViewById(id);
            if (tvDraftState == null) {
                break missingId;
            }

            id = R.id.tv_forum_publish;
            TextView tvForumPublish = rootView.findViewById(id);
            if (tvForumPublish == null) {
                break missingId;
            }

            id = R.id.tv_text_number;
            TextView tvTextNumber = rootView.findViewById(id);
            if (tvTextNumber == null) {
                break missingId;
            }

            id = R.id.tv_warn_message;
            TextView tvWarnMessage = rootView.findViewById(id);
            if (tvWarnMessage == null) {
                break missingId;
            }

            id = R.id.web_top_view;
            LinearLayout webTopView = rootView.findViewById(id);
            if (webTopView == null) {
                break missingId;
            }

            id = R.id.zhifu_tip_message;
            TextView zhifuTipMessage = rootView.findViewById(id);
            if (zhifuTipMessage == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups have succeeded. The cast of rootView still
            // throws ClassCastException if the root is not a RelativeLayout.
            return new ActivityNewForumPublish2Binding((RelativeLayout) rootView, bottomNav, etTitle,
                    flContent, ivArrow, ivTip2, line, llCenterTitle, llTop, publishForumTitle,
                    richWebView, rlTitleBar, rlTouPiao, rvBiaoQian, topTip, tvCancel, tvDraft,
                    tvDraftState, tvForumPublish, tvTextNumber, tvWarnMessage, webTopView,
                    zhifuTipMessage);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means no binding is ever handed out with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
