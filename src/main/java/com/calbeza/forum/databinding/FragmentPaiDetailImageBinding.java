/*
 * Binds the fragment_pai_detail_image layout to one object holding twenty-five typed public view
 * fields. Among them are a Toolbar, a RecyclerView, an androidx SwipeRefreshLayout, a
 * PostAwardTip, a ViewStub, and many image, text and container views. inflate creates the tree and
 * passes its root to bind, which looks up each view by id in a fixed order and builds the binding
 * only when all are found. The first missing id stops the lookups and is named in a
 * NullPointerException. Every field is final and set once in the private constructor, so a binding
 * keeps pointing at the views of the tree it was built from.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.calbeza.forum.wedgit.PostAwardTip;

public final class FragmentPaiDetailImageBinding implements ViewBinding {

    /**
     * Held privately; getRoot returns it typed as LinearLayout, the class bind casts the root to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final RelativeLayout btnFinish;

    @NonNull
    public final ImageView imvComment;

    @NonNull
    public final ImageView imvLike;

    @NonNull
    public final ImageView imvRedPacket;

    @NonNull
    public final ImageView imvShareNew;

    @NonNull
    public final LinearLayout linPoiDetailBottom;

    @NonNull
    public final LinearLayout llWriteComment;

    @NonNull
    public final RelativeLayout paiComment;

    @NonNull
    public final TextView paiCommentNum;

    @NonNull
    public final ImageView paiImageShare;

    @NonNull
    public final RelativeLayout paiShare;

    @NonNull
    public final ImageView paiWriteComment;

    @NonNull
    public final TextView paiZanNum;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlPaiDetailLike;

    @NonNull
    public final RelativeLayout rlRedPacket;

    @NonNull
    public final RelativeLayout rlShare;

    /**
     * Typed as the app's PostAwardTip, so the layout must declare that class, or a subclass of it,
     * under share_tip, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final PostAwardTip shareTip;

    /**
     * This is the androidx SwipeRefreshLayout class; a different refresh widget under this id
     * would fail the cast in bind.
     */
    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; the layout element under
     * toolbar must be that class or a subclass for bind to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvPublishStatus;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as a plain View, so any widget class under v_status_bar satisfies bind.
     */
    @NonNull
    public final View vStatusBar;

    /**
     * Inflating a ViewStub removes the stub from its parent, so this field keeps pointing at the
     * detached stub afterwards. A later bind on the same tree would normally no longer find
     * vb_transparent.
     */
    @NonNull
    public final ViewStub vbTransparent;

    /**
     * Private, so instances come only from bind, which passes no argument until its lookup has
     * returned non-null.
     */
    private FragmentPaiDetailImageBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout bannerContainer, @NonNull RelativeLayout btnFinish,
            @NonNull ImageView imvComment, @NonNull ImageView imvLike,
            @NonNull ImageView imvRedPacket, @NonNull ImageView imvShareNew,
            @NonNull LinearLayout linPoiDetailBottom, @NonNull LinearLayout llWriteComment,
            @NonNull RelativeLayout paiComment, @NonNull TextView paiCommentNum,
            @NonNull ImageView paiImageShare, @NonNull RelativeLayout paiShare,
            @NonNull ImageView paiWriteComment, @NonNull TextView paiZanNum,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlPaiDetailLike,
            @NonNull RelativeLayout rlRedPacket, @NonNull RelativeLayout rlShare,
            @NonNull PostAwardTip shareTip, @NonNull SwipeRefreshLayout swiperefreshlayout,
            @NonNull Toolbar toolbar, @NonNull TextView tvPublishStatus, @NonNull TextView tvTitle,
            @NonNull View vStatusBar, @NonNull ViewStub vbTransparent) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.btnFinish = btnFinish;
        this.imvComment = imvComment;
        this.imvLike = imvLike;
        this.imvRedPacket = imvRedPacket;
        this.imvShareNew = imvShareNew;
        this.linPoiDetailBottom = linPoiDetailBottom;
        this.llWriteComment = llWriteComment;
        this.paiComment = paiComment;
        this.paiCommentNum = paiCommentNum;
        this.paiImageShare = paiImageShare;
        this.paiShare = paiShare;
        this.paiWriteComment = paiWriteComment;
        this.paiZanNum = paiZanNum;
        this.recyclerView = recyclerView;
        this.rlPaiDetailLike = rlPaiDetailLike;
        this.rlRedPacket = rlRedPacket;
        this.rlShare = rlShare;
        this.shareTip = shareTip;
        this.swiperefreshlayout = swiperefreshlayout;
        this.toolbar = toolbar;
        this.tvPublishStatus = tvPublishStatus;
        this.tvTitle = tvTitle;
        this.vStatusBar = vStatusBar;
        this.vbTransparent = vbTransparent;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaiDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaiDetailImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent only shapes the root's layout params, and
        // the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_pai_detail_image, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, where a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view is reported even when the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentPaiDetailImageBinding bind(@NonNull View rootView) {
        // Set before each lookup so that on failure it still holds the id of the view that was not
        // found.
        int id;
        // Each break leaves this block before the return and falls through to the throw below.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null. If bannerContainer and
            // toolbar were both absent, only bannerContainer would be reported.
            id = R.id.bannerContainer;
            FrameLayout bannerContainer = rootView.findViewById(id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.btn_finish;
            RelativeLayout btnFinish = rootView.findViewById(id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.imv_comment;
            ImageView imvComment = rootView.findViewById(id);
            if (imvComment == null) {
                break missingId;
            }

            id = R.id.imv_like;
            ImageView imvLike = rootView.findViewById(id);
            if (imvLike == null) {
                break missingId;
            }

            id = R.id.imv_red_packet;
            ImageView imvRedPacket = rootView.findViewById(id);
            if (imvRedPacket == null) {
                break missingId;
            }

            id = R.id.imv_share_new;
            ImageView imvShareNew = rootView.findViewById(id);
            if (imvShareNew == null) {
                break missingId;
            }

            id = R.id.lin_poi_detail_bottom;
            LinearLayout linPoiDetailBottom = rootView.findViewById(id);
            if (linPoiDetailBottom == null) {
                break missingId;
            }

            id = R.id.ll_write_comment;
            LinearLayout llWriteComment = rootView.findViewById(id);
            if (llWriteComment == null) {
                break missingId;
            }

            id = R.id.pai_comment;
            RelativeLayout paiComment = rootView.findViewById(id);
            if (paiComment == null) {
                break missingId;
            }

            id = R.id.pai_comment_num;
            TextView paiCommentNum = rootView.findViewById(id);
            if (paiCommentNum == null) {
                break missingId;
            }

            id = R.id.pai_image_share;
            ImageView paiImageShare = rootView.findViewById(id);
            if (paiImageShare == null) {
                break missingId;
            }

            id = R.id.pai_share;
            RelativeLayout paiShare = rootView.findViewById(id);
            if (paiShare == null) {
                break missingId;
            }

            id = R.id.pai_write_comment;
            ImageView paiWriteComment = rootView.findViewById(id);
            if (paiWriteComment == null) {
                break missingId;
            }

            id = R.id.pai_zan_num;
            TextView paiZanNum = rootView.findViewById(id);
            if (paiZanNum == null) {
                break missingId;
            }

            // findViewById searches the whole subtree including the root, so these views may sit
            // at any depth, not only as direct children.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_pai_detail_like;
            RelativeLayout rlPaiDetailLike = rootView.findViewById(id);
            if (rlPaiDetailLike == null) {
                break missingId;
            }

            id = R.id.rl_red_packet;
            RelativeLayout rlRedPacket = rootView.findViewById(id);
            if (rlRedPacket == null) {
                break missingId;
            }

            id = R.id.rl_share;
            RelativeLayout rlShare = rootView.findViewById(id);
            if (rlShare == null) {
                break missingId;
            }

            id = R.id.share_tip;
            PostAwardTip shareTip = rootView.findViewById(id);
            if (shareTip == null) {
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

            id = R.id.tv_publish_status;
            TextView tvPublishStatus = rootView.findViewById(id);
            if (tvPublishStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_status_bar;
            View vStatusBar = rootView.findViewById(id);
            if (vStatusBar == null) {
                break missingId;
            }

            id = R.id.vb_transparent;
            // Found only while the stub is still in the tree, which is before it has been
            // inflated.
            ViewStub vbTransparent = rootView.findViewById(id);
            if (vbTransparent == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if the root is another class, even
            // though every lookup has already succeeded.
            return new FragmentPaiDetailImageBinding((LinearLayout) rootView, bannerContainer,
                    btnFinish, imvComment, imvLike, imvRedPacket, imvShareNew, linPoiDetailBottom,
                    llWriteComment, paiComment, paiCommentNum, paiImageShare, paiShare,
                    paiWriteComment, paiZanNum, recyclerView, rlPaiDetailLike, rlRedPacket, rlShare,
                    shareTip, swiperefreshlayout, toolbar, tvPublishStatus, tvTitle, vStatusBar,
                    vbTransparent);
        }
        // If imv_like were missing, id would be R.id.imv_like here and the message would read
        // "Missing required view with ID: <package>:id/imv_like".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, not as a layout or resource exception,
        // so code that handles it must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
