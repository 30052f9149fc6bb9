/*
 * Wraps the view tree of the activity_systempost layout so callers reach its views through typed
 * final fields instead of repeated ID lookups. Either inflate overload builds the tree and hands
 * its root to bind, and bind can also be called directly on a tree that already exists. bind finds
 * each view by ID, stops at the first one that is absent and throws, and otherwise passes every
 * reference to the private constructor. The resulting object holds no other state and does nothing
 * after construction, so a caller inflates or binds once and then reads the fields and getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.PostAwardTip;
import com.calbeza.forum.wedgit.PostBottomRedPacket;
import com.calbeza.forum.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

/**
 * Instances only come from bind, so a caller holding one has every field set to a view found in
 * the same tree; the fields are final and are never re-pointed if views are later added to or
 * removed from that tree.
 */
public final class ActivitySystempostBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; the same object is also published as relRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleTaskProgress circleTaskProgress;

  @NonNull
  public final View cover;

  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final FrameLayout frameFullVideo;

  @NonNull
  public final RelativeLayout iconShare;

  @NonNull
  public final ImageView imgWriteComment;

  @NonNull
  public final ImageView imvCollect;

  @NonNull
  public final ImageView imvComment;

  @NonNull
  public final ImageView imvLike;

  @NonNull
  public final ImageView imvRedPacket;

  @NonNull
  public final ImageView imvSayPost;

  @NonNull
  public final ImageView imvShareNew;

  @NonNull
  public final LinearLayout linPoiDetailBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNovideo;

  @NonNull
  public final RLinearLayout llSayPost;

  @NonNull
  public final ImageView paiImageShare;

  @NonNull
  public final PostBottomRedPacket postBottomRedPacket;

  @NonNull
  public final RelativeLayout postComment;

  @NonNull
  public final RelativeLayout postShare;

  @NonNull
  public final TextView postZanNum;

  @NonNull
  public final PostAwardTip praiseTip;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Not found by ID: bind stores the root itself here, so relRoot and getRoot() are the same
   * object for every instance.
   */
  @NonNull
  public final LinearLayout relRoot;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlForumDetailLike;

  @NonNull
  public final RelativeLayout rlRedPacket;

  @NonNull
  public final PostAwardTip shareTip;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvSayPost;

  @NonNull
  public final View viewLine;

  @NonNull
  public final FrameLayout webLayout;

  /**
   * Private, so bind is the only way to build one; bind passes only views it has already
   * null-checked, which is what the NonNull marks on every parameter rely on.
   */
  private ActivitySystempostBinding(@NonNull LinearLayout rootView,
      @NonNull CircleTaskProgress circleTaskProgress, @NonNull View cover,
      @NonNull FrameLayout flAll, @NonNull FrameLayout frameFullVideo,
      @NonNull RelativeLayout iconShare, @NonNull ImageView imgWriteComment,
      @NonNull ImageView imvCollect, @NonNull ImageView imvComment, @NonNull ImageView imvLike,
      @NonNull ImageView imvRedPacket, @NonNull ImageView imvSayPost,
      @NonNull ImageView imvShareNew, @NonNull LinearLayout linPoiDetailBottom,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llNovideo,
      @NonNull RLinearLayout llSayPost, @NonNull ImageView paiImageShare,
      @NonNull PostBottomRedPacket postBottomRedPacket, @NonNull RelativeLayout postComment,
      @NonNull RelativeLayout postShare, @NonNull TextView postZanNum,
      @NonNull PostAwardTip praiseTip, @NonNull ProgressBar progressbar,
      @NonNull LinearLayout relRoot, @NonNull RelativeLayout rlCollect,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlForumDetailLike,
      @NonNull RelativeLayout rlRedPacket, @NonNull PostAwardTip shareTip,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvPage, @NonNull TextView tvReplyNum, @NonNull TextView tvSayPost,
      @NonNull View viewLine, @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.circleTaskProgress = circleTaskProgress;
    this.cover = cover;
    this.flAll = flAll;
    this.frameFullVideo = frameFullVideo;
    this.iconShare = iconShare;
    this.imgWriteComment = imgWriteComment;
    this.imvCollect = imvCollect;
    this.imvComment = imvComment;
    this.imvLike = imvLike;
    this.imvRedPacket = imvRedPacket;
    this.imvSayPost = imvSayPost;
    this.imvShareNew = imvShareNew;
    this.linPoiDetailBottom = linPoiDetailBottom;
    this.llBottom = llBottom;
    this.llNovideo = llNovideo;
    this.llSayPost = llSayPost;
    this.paiImageShare = paiImageShare;
    this.postBottomRedPacket = postBottomRedPacket;
    this.postComment = postComment;
    this.postShare = postShare;
    this.postZanNum = postZanNum;
    this.praiseTip = praiseTip;
    this.progressbar = progressbar;
    this.relRoot = relRoot;
    this.rlCollect = rlCollect;
    this.rlFinish = rlFinish;
    this.rlForumDetailLike = rlForumDetailLike;
    this.rlRedPacket = rlRedPacket;
    this.shareTip = shareTip;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.tvPage = tvPage;
    this.tvReplyNum = tvReplyNum;
    this.tvSayPost = tvSayPost;
    this.viewLine = viewLine;
    this.webLayout = webLayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so a caller can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: LayoutInflater only turns the root's layout_ attributes from the XML
   * into LayoutParams when it is given a parent, so here they are not applied.
   */
  @NonNull
  public static ActivitySystempostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystempostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than parent,
    // which bind needs, while a non-null parent still builds LayoutParams from the root's XML
    // attributes.
    View root = inflater.inflate(R.layout.activity_systempost, parent, false);
    // Adding the view after inflation keeps the LayoutParams set above; a caller that passes true
    // must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the view is already inside parent at this point, so if bind
    // throws, the partly bound tree stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySystempostBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    // Labeled block used as a forward jump: any break skips the return at the end, so control only
    // reaches the throw below when some lookup returned null.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed,
      // which the error message then names.
      id = R.id.circle_task_progress;
      // findViewById checks the root and then its descendants and returns the first view with this
      // ID; its generic result is cast at the assignment, so a view with the right ID but a
      // different class throws ClassCastException here instead of breaking out.
      CircleTaskProgress circleTaskProgress = rootView.findViewById(id);
      if (circleTaskProgress == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.fl_all;
      FrameLayout flAll = rootView.findViewById(id);
      if (flAll == null) {
        break missingId;
      }

      id = R.id.frame_full_video;
      FrameLayout frameFullVideo = rootView.findViewById(id);
      if (frameFullVideo == null) {
        break missingId;
      }

      id = R.id.icon_share;
      RelativeLayout iconShare = rootView.findViewById(id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.img_write_comment;
      ImageView imgWriteComment = rootView.findViewById(id);
      if (imgWriteComment == null) {
        break missingId;
      }

      id = R.id.imv_collect;
      ImageView imvCollect = rootView.findViewById(id);
      if (imvCollect == null) {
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

      id = R.id.imv_say_post;
      ImageView imvSayPost = rootView.findViewById(id);
      if (imvSayPost == null) {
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

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_novideo;
      LinearLayout llNovideo = rootView.findViewById(id);
      if (llNovideo == null) {
        break missingId;
      }

      id = R.id.ll_say_post;
      RLinearLayout llSayPost = rootView.findViewById(id);
      if (llSayPost == null) {
        break missingId;
      }

      id = R.id.pai_image_share;
      ImageView paiImageShare = rootView.findViewById(id);
      if (paiImageShare == null) {
        break missingId;
      }

      id = R.id.post_bottom_redPacket;
      PostBottomRedPacket postBottomRedPacket = rootView.findViewById(id);
      if (postBottomRedPacket == null) {
        break missingId;
      }

      id = R.id.post_comment;
      RelativeLayout postComment = rootView.findViewById(id);
      if (postComment == null) {
        break missingId;
      }

      id = R.id.post_share;
      RelativeLayout postShare = rootView.findViewById(id);
      if (postShare == null) {
        break missingId;
      }

      id = R.id.post_zan_num;
      TextView postZanNum = rootView.findViewById(id);
      if (postZanNum == null) {
        break missingId;
      }

      id = R.id.praise_tip;
      PostAwardTip praiseTip = rootView.findViewById(id);
      if (praiseTip == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      // relRoot gets no lookup and no null check; this cast throws ClassCastException if the
      // layout's root is not a LinearLayout, before any of the later lookups run.
      LinearLayout relRoot = (LinearLayout) rootView;

      // The order of lookups decides which ID is reported when several are absent: the first one
      // missing in this sequence is the one named.
      id = R.id.rl_collect;
      RelativeLayout rlCollect = rootView.findViewById(id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_forum_detail_like;
      RelativeLayout rlForumDetailLike = rootView.findViewById(id);
      if (rlForumDetailLike == null) {
        break missingId;
      }

      id = R.id.rl_red_packet;
      RelativeLayout rlRedPacket = rootView.findViewById(id);
      if (rlRedPacket == null) {
        break missingId;
      }

      id = R.id.share_tip;
      PostAwardTip shareTip = rootView.findViewById(id);
      if (shareTip == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = rootView.findViewById(id);
      if (tvReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_say_post;
      TextView tvSayPost = rootView.findViewById(id);
      if (tvSayPost == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root is cast again here, which cannot fail
      // because the same cast already succeeded for relRoot.
      return new ActivitySystempostBinding((LinearLayout) rootView, circleTaskProgress, cover,
          flAll, frameFullVideo, iconShare, imgWriteComment, imvCollect, imvComment, imvLike,
          imvRedPacket, imvSayPost, imvShareNew, linPoiDetailBottom, llBottom, llNovideo, llSayPost,
          paiImageShare, postBottomRedPacket, postComment, postShare, postZanNum, praiseTip,
          progressbar, relRoot, rlCollect, rlFinish, rlForumDetailLike, rlRedPacket, shareTip,
          swipeRefreshLayout, toolBar, tvPage, tvReplyNum, tvSayPost, viewLine, webLayout);
    }
    // Turns the failing ID into its full resource name in package:type/entry form; for instance,
    // if the tree has no view with R.id.cover, id still holds R.id.cover and the message ends in
    // id/cover.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with null fields, so callers never need to null-check
    // the fields of an instance they receive.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
