/*
 * Binds the rank-list layout to typed fields: back and image views, a no-reward container, a
 * toolbar with its title, a finish container, a refresh layout, and a project-specific scroll view
 * and recycler view. The FrameLayout root is kept privately and also exposed as activityRankList.
 * Both inflate methods funnel into bind. bind walks the children one after another, either
 * building the binding from them or throwing with the name of the first id it could not find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CustomRecyclerView;
import com.calbeza.forum.wedgit.CustomScrollView;

public final class ActivityRankListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityRankList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llNoReward;

  @NonNull
  public final TextView publishForumTitle;

  @NonNull
  public final Toolbar publishForumToolbar;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final CustomRecyclerView rvRankContent;

  @NonNull
  public final SwipeRefreshLayout srfRefresh;

  @NonNull
  public final CustomScrollView svContent;

  @NonNull
  public final TextView tvReward;

  /**
   * All fields are assigned once here, and the only caller is bind, after its null checks.
   */
  private ActivityRankListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityRankList, @NonNull ImageView ivBack,
      @NonNull ImageView ivImage, @NonNull LinearLayout llNoReward,
      @NonNull TextView publishForumTitle, @NonNull Toolbar publishForumToolbar,
      @NonNull RelativeLayout rlFinish, @NonNull CustomRecyclerView rvRankContent,
      @NonNull SwipeRefreshLayout srfRefresh, @NonNull CustomScrollView svContent,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.activityRankList = activityRankList;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.llNoReward = llNoReward;
    this.publishForumTitle = publishForumTitle;
    this.publishForumToolbar = publishForumToolbar;
    this.rlFinish = rlFinish;
    this.rvRankContent = rvRankContent;
    this.srfRefresh = srfRefresh;
    this.svContent = svContent;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container to supply its layout params, and it
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately left off in the inflater call; it happens below only if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankListBinding bind(@NonNull View rootView) {
    // Declared without a value, it is assigned before every break, so it always holds the id that
    // failed whenever the error path runs.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, before any id is assigned. A root that
      // is not a FrameLayout throws ClassCastException at once, before any child is searched.
      FrameLayout activityRankList = (FrameLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_no_reward;
      LinearLayout llNoReward = rootView.findViewById(id);
      if (llNoReward == null) {
        break missingId;
      }

      id = R.id.publish_forum_title;
      TextView publishForumTitle = rootView.findViewById(id);
      if (publishForumTitle == null) {
        break missingId;
      }

      id = R.id.publish_forum_toolbar;
      Toolbar publishForumToolbar = rootView.findViewById(id);
      if (publishForumToolbar == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rv_rank_content;
      // The generic lookup is cast to the project's CustomRecyclerView class, as svContent is
      // below to CustomScrollView. A view with the right id but the wrong class throws
      // ClassCastException instead of being reported as missing.
      CustomRecyclerView rvRankContent = rootView.findViewById(id);
      if (rvRankContent == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      SwipeRefreshLayout srfRefresh = rootView.findViewById(id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.sv_content;
      CustomScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      // The root goes in both as the private root and as activityRankList, so getRoot and that
      // field return the same object.
      return new ActivityRankListBinding((FrameLayout) rootView, activityRankList, ivBack, ivImage,
          llNoReward, publishForumTitle, publishForumToolbar, rlFinish, rvRankContent, srfRefresh,
          svContent, tvReward);
    }
    // If sv_content is the first missing child, id holds R.id.sv_content here, and the exception
    // message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
