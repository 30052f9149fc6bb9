/*
 * Wraps the add-voting layout in an object with one typed field for each of its thirteen required
 * child views, reached through inflate or bind. Both inflate overloads inflate the layout and pass
 * the view to bind. bind looks up each id in a fixed order and builds the instance only when all
 * thirteen are found; otherwise it throws a NullPointerException naming the first id it could not
 * find. No field aliases the root view, so the root is reached only through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityAddVotingBinding implements ViewBinding {
    /**
     * Assigned once in the constructor from the root passed to bind. It is returned by getRoot and
     * is not exposed as a public field.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the library's RTextView, so the view under delete_toupiao must be of that class or
     * a subclass, or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final RTextView deleteToupiao;

    @NonNull
    public final LinearLayout llAddOption;

    @NonNull
    public final LinearLayout llExpirationDate;

    @NonNull
    public final LinearLayout llVoteType;

    @NonNull
    public final LinearLayout llVotingSetting;

    @NonNull
    public final NestedScrollView nestScrowview;

    @NonNull
    public final RelativeLayout rlTitleBar;

    /**
     * The RecyclerView exactly as inflated. This class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rlvVoting;

    @NonNull
    public final TextView tvAddGoodsTitle;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvEndAt;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvMax;

    /**
     * Private, so instances come only from bind after every lookup has returned non-null. The
     * constructor only copies references.
     */
    private ActivityAddVotingBinding(@NonNull LinearLayout rootView,
            @NonNull RTextView deleteToupiao, @NonNull LinearLayout llAddOption,
            @NonNull LinearLayout llExpirationDate, @NonNull LinearLayout llVoteType,
            @NonNull LinearLayout llVotingSetting, @NonNull NestedScrollView nestScrowview,
            @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rlvVoting,
            @NonNull TextView tvAddGoodsTitle, @NonNull TextView tvComplete,
            @NonNull TextView tvEndAt, @NonNull TextView tvFinish, @NonNull TextView tvMax) {
        this.rootView = rootView;
        this.deleteToupiao = deleteToupiao;
        this.llAddOption = llAddOption;
        this.llExpirationDate = llExpirationDate;
        this.llVoteType = llVoteType;
        this.llVotingSetting = llVotingSetting;
        this.nestScrowview = nestScrowview;
        this.rlTitleBar = rlTitleBar;
        this.rlvVoting = rlvVoting;
        this.tvAddGoodsTitle = tvAddGoodsTitle;
        this.tvComplete = tvComplete;
        this.tvEndAt = tvEndAt;
        this.tvFinish = tvFinish;
        this.tvMax = tvMax;
    }

    /**
     * Returns the root LinearLayout, the only handle on the whole inflated tree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without parent layout params, for use as an activity's full content
     * view.
     */
    @NonNull
    public static ActivityAddVotingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent only to get correct layout params, then attaches by hand. This way
     * bind always receives the inflated root and not the parent, which is what LayoutInflater
     * returns when it attaches. A null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static ActivityAddVotingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_voting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike bindings that cast the root before the lookups, this method uses the root only for
     * lookups until the final return.
     */
    @NonNull
    public static ActivityAddVotingBinding bind(@NonNull View rootView) {

        // Updated before each lookup, so after a break it holds the id of the view that was
        // missing.
        int id;
        // Breaking out of this labelled block skips the return and reaches the throw. Views are
        // checked in the order written, so only the first missing one is reported. For example,
        // with both tv_end_at and tv_max absent, the message names tv_end_at.
        missingId: {
            id = R.id.delete_toupiao;
            // findViewById walks the root and its descendants. The assignment casts the result to
            // RTextView, so a view of the wrong class throws ClassCastException instead of
            // yielding null.
            RTextView deleteToupiao = rootView.findViewById(R.id.delete_toupiao);
            if (deleteToupiao == null) {
                break missingId;
            }

            id = R.id.ll_add_option;
            LinearLayout llAddOption = rootView.findViewById(R.id.ll_add_option);
            if (llAddOption == null) {
                break missingId;
            }

            id = R.id.ll_expiration_date;
            LinearLayout llExpirationDate = rootView.findViewById(R.id.ll_expiration_date);
            if (llExpirationDate == null) {
                break missingId;
            }

            id = R.id.ll_vote_type;
            LinearLayout llVoteType = rootView.findViewById(R.id.ll_vote_type);
            if (llVoteType == null) {
                break missingId;
            }

            id = R.id.ll_voting_setting;
            LinearLayout llVotingSetting = rootView.findViewById(R.id.ll_voting_setting);
            if (llVotingSetting == null) {
                break missingId;
            }

            id = R.id.nest_scrowview;
            NestedScrollView nestScrowview = rootView.findViewById(R.id.nest_scrowview);
            if (nestScrowview == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = rootView.findViewById(R.id.rl_title_bar);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.rlv_voting;
            RecyclerView rlvVoting = rootView.findViewById(R.id.rlv_voting);
            if (rlvVoting == null) {
                break missingId;
            }

            id = R.id.tv_add_goods_title;
            TextView tvAddGoodsTitle = rootView.findViewById(R.id.tv_add_goods_title);
            if (tvAddGoodsTitle == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = rootView.findViewById(R.id.tv_complete);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_end_at;
            TextView tvEndAt = rootView.findViewById(R.id.tv_end_at);
            if (tvEndAt == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = rootView.findViewById(R.id.tv_finish);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_max;
            TextView tvMax = rootView.findViewById(R.id.tv_max);
            if (tvMax == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only here, after all thirteen lookups. A root of
            // another type therefore passes every check and then fails with ClassCastException.
            return new ActivityAddVotingBinding((LinearLayout) rootView, deleteToupiao, llAddOption,
                    llExpirationDate, llVoteType, llVotingSetting, nestScrowview, rlTitleBar, rlvVoting,
                    tvAddGoodsTitle, tvComplete, tvEndAt, tvFinish, tvMax);
        }
        // getResourceName converts the numeric id back into its package:type/entry name, so the
        // message identifies the missing view by its layout id rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
