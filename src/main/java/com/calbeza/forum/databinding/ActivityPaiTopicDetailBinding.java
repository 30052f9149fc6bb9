/*
 * Holds typed references to the views of the activity_pai_topic_detail layout, so callers can
 * reach them without their own findViewById lookups. A caller either inflates the layout through
 * one of the two inflate methods or passes an already inflated root to bind. Both paths end in
 * bind, which looks up each required ID beneath the root and hands all results to the private
 * constructor. The first ID that cannot be found stops the lookups and raises a
 * NullPointerException naming that ID, so an instance only exists once every view has been found.
 * All fields are final and set once, so the binding keeps no changing state of its own.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.AspectRatioImageView;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MaxHeightLinearLayout;
import com.calbeza.forum.wedgit.TouchWebView;
import com.calbeza.forum.wedgit.doubleclick.DoubleTapRelativeLayout;

/**
 * Every public field is final and non-null once built. The root LinearLayout is kept private and
 * reached only through getRoot, as the ViewBinding interface requires.
 */
public final class ActivityPaiTopicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout flPaiLike;

  @NonNull
  public final FloatingActionButton iconPaiPhoto;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final AspectRatioImageView imgAuthor;

  @NonNull
  public final ImageView ivGroupHead;

  @NonNull
  public final ImageView ivJoinGroup;

  @NonNull
  public final ImageView ivTopicLike;

  @NonNull
  public final MaxHeightLinearLayout llChat;

  @NonNull
  public final LinearLayout llParticipants;

  @NonNull
  public final MaxHeightLinearLayout llTopicDetail;

  @NonNull
  public final LinearLayout llViewTopicDetail;

  /**
   * Refers to the same LinearLayout object as rootView, because bind fills it from the root view
   * rather than from a lookup by ID.
   */
  @NonNull
  public final LinearLayout paiTopicDetail;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final DoubleTapRelativeLayout rlTopDoubletap;

  /**
   * sdvHeadOne through sdvHeadFive are five separate ImageView fields, not a collection, so code
   * that walks them must name each one. They are declared in alphabetical order, not numeric
   * order.
   */
  @NonNull
  public final ImageView sdvHeadFive;

  @NonNull
  public final ImageView sdvHeadFour;

  @NonNull
  public final ImageView sdvHeadOne;

  @NonNull
  public final ImageView sdvHeadThree;

  @NonNull
  public final ImageView sdvHeadTwo;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaxHeightLinearLayout topView;

  @NonNull
  public final AspectRatioImageView topicImageBg;

  @NonNull
  public final TouchWebView touchWebview;

  @NonNull
  public final TextView tvFill;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvParticipantsNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicParticipateNum;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvViewOperate;

  /**
   * Typed as a plain View, so only the View API is available here unless a caller casts it.
   */
  @NonNull
  public final View viewWebviewTop;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only way to build an instance. The constructor stores each reference
   * without checking it and relies on bind to have rejected nulls before the call.
   */
  private ActivityPaiTopicDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout flPaiLike, @NonNull FloatingActionButton iconPaiPhoto,
      @NonNull ImageView imgArrow, @NonNull AspectRatioImageView imgAuthor,
      @NonNull ImageView ivGroupHead, @NonNull ImageView ivJoinGroup, @NonNull ImageView ivTopicLike,
      @NonNull MaxHeightLinearLayout llChat, @NonNull LinearLayout llParticipants,
      @NonNull MaxHeightLinearLayout llTopicDetail, @NonNull LinearLayout llViewTopicDetail,
      @NonNull LinearLayout paiTopicDetail, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlShare, @NonNull DoubleTapRelativeLayout rlTopDoubletap,
      @NonNull ImageView sdvHeadFive, @NonNull ImageView sdvHeadFour, @NonNull ImageView sdvHeadOne,
      @NonNull ImageView sdvHeadThree, @NonNull ImageView sdvHeadTwo,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull MaxHeightLinearLayout topView,
      @NonNull AspectRatioImageView topicImageBg, @NonNull TouchWebView touchWebview,
      @NonNull TextView tvFill, @NonNull TextView tvGroupDesc, @NonNull TextView tvGroupName,
      @NonNull TextView tvParticipantsNum, @NonNull TextView tvTitle,
      @NonNull TextView tvTopicParticipateNum, @NonNull TextView tvTopicTitle,
      @NonNull TextView tvViewOperate, @NonNull View viewWebviewTop,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flPaiLike = flPaiLike;
    this.iconPaiPhoto = iconPaiPhoto;
    this.imgArrow = imgArrow;
    this.imgAuthor = imgAuthor;
    this.ivGroupHead = ivGroupHead;
    this.ivJoinGroup = ivJoinGroup;
    this.ivTopicLike = ivTopicLike;
    this.llChat = llChat;
    this.llParticipants = llParticipants;
    this.llTopicDetail = llTopicDetail;
    this.llViewTopicDetail = llViewTopicDetail;
    this.paiTopicDetail = paiTopicDetail;
    this.rlFinish = rlFinish;
    this.rlShare = rlShare;
    this.rlTopDoubletap = rlTopDoubletap;
    this.sdvHeadFive = sdvHeadFive;
    this.sdvHeadFour = sdvHeadFour;
    this.sdvHeadOne = sdvHeadOne;
    this.sdvHeadThree = sdvHeadThree;
    this.sdvHeadTwo = sdvHeadTwo;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.topView = topView;
    this.topicImageBg = topicImageBg;
    this.touchWebview = touchWebview;
    this.tvFill = tvFill;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupName = tvGroupName;
    this.tvParticipantsNum = tvParticipantsNum;
    this.tvTitle = tvTitle;
    this.tvTopicParticipateNum = tvTopicParticipateNum;
    this.tvTopicTitle = tvTopicTitle;
    this.tvViewOperate = tvViewOperate;
    this.viewWebviewTop = viewWebviewTop;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that paiTopicDetail holds.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere. The caller must add it or set it as content itself.
   */
  @NonNull
  public static ActivityPaiTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout
    // parameters for the root. Attaching separately keeps root pointing at the inflated layout
    // rather than at the parent, which the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_pai_topic_detail, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly. A null parent with true ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so the missing-view check runs for every inflation.
    return bind(root);
  }

  /**
   * Looks up each required ID beneath rootView in a fixed order, which follows the ID names
   * alphabetically. findViewById also checks rootView itself. rootView must be a LinearLayout: it
   * is cast below, and any other type throws ClassCastException.
   */
  @NonNull
  public static ActivityPaiTopicDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, skipping
    // the constructor. Only reaching the return at the block's end means that every lookup
    // succeeded.
    missingId: {
      // appBar is checked first, so a layout that lacks it fails here before any other ID is
      // tried.
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fl_pai_like;
      FrameLayout flPaiLike = rootView.findViewById(id);
      if (flPaiLike == null) {
        break missingId;
      }

      id = R.id.icon_pai_photo;
      FloatingActionButton iconPaiPhoto = rootView.findViewById(id);
      if (iconPaiPhoto == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_author;
      AspectRatioImageView imgAuthor = rootView.findViewById(id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.iv_group_head;
      ImageView ivGroupHead = rootView.findViewById(id);
      if (ivGroupHead == null) {
        break missingId;
      }

      id = R.id.iv_join_group;
      ImageView ivJoinGroup = rootView.findViewById(id);
      if (ivJoinGroup == null) {
        break missingId;
      }

      id = R.id.iv_topic_like;
      ImageView ivTopicLike = rootView.findViewById(id);
      if (ivTopicLike == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      MaxHeightLinearLayout llChat = rootView.findViewById(id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_participants;
      LinearLayout llParticipants = rootView.findViewById(id);
      if (llParticipants == null) {
        break missingId;
      }

      id = R.id.ll_topic_detail;
      MaxHeightLinearLayout llTopicDetail = rootView.findViewById(id);
      if (llTopicDetail == null) {
        break missingId;
      }

      id = R.id.ll_view_topic_detail;
      LinearLayout llViewTopicDetail = rootView.findViewById(id);
      if (llViewTopicDetail == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself serves as this view. This step cannot
      // break out and leaves id holding the previous ID, ll_view_topic_detail.
      LinearLayout paiTopicDetail = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_top_doubletap;
      DoubleTapRelativeLayout rlTopDoubletap = rootView.findViewById(id);
      if (rlTopDoubletap == null) {
        break missingId;
      }

      id = R.id.sdv_head_five;
      ImageView sdvHeadFive = rootView.findViewById(id);
      if (sdvHeadFive == null) {
        break missingId;
      }

      id = R.id.sdv_head_four;
      ImageView sdvHeadFour = rootView.findViewById(id);
      if (sdvHeadFour == null) {
        break missingId;
      }

      id = R.id.sdv_head_one;
      ImageView sdvHeadOne = rootView.findViewById(id);
      if (sdvHeadOne == null) {
        break missingId;
      }

      id = R.id.sdv_head_three;
      ImageView sdvHeadThree = rootView.findViewById(id);
      if (sdvHeadThree == null) {
        break missingId;
      }

      id = R.id.sdv_head_two;
      ImageView sdvHeadTwo = rootView.findViewById(id);
      if (sdvHeadTwo == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_view;
      MaxHeightLinearLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.topic_image_bg;
      AspectRatioImageView topicImageBg = rootView.findViewById(id);
      if (topicImageBg == null) {
        break missingId;
      }

      id = R.id.touch_webview;
      TouchWebView touchWebview = rootView.findViewById(id);
      if (touchWebview == null) {
        break missingId;
      }

      id = R.id.tv_fill;
      TextView tvFill = rootView.findViewById(id);
      if (tvFill == null) {
        break missingId;
      }

      id = R.id.tv_group_desc;
      TextView tvGroupDesc = rootView.findViewById(id);
      if (tvGroupDesc == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_participants_num;
      TextView tvParticipantsNum = rootView.findViewById(id);
      if (tvParticipantsNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_participate_num;
      TextView tvTopicParticipateNum = rootView.findViewById(id);
      if (tvTopicParticipateNum == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_operate;
      TextView tvViewOperate = rootView.findViewById(id);
      if (tvViewOperate == null) {
        break missingId;
      }

      id = R.id.view_webview_top;
      View viewWebviewTop = rootView.findViewById(id);
      if (viewWebviewTop == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the rootView
      // parameter, which gives the same object as paiTopicDetail.
      return new ActivityPaiTopicDetailBinding((LinearLayout) rootView, appBar, flPaiLike,
          iconPaiPhoto, imgArrow, imgAuthor, ivGroupHead, ivJoinGroup, ivTopicLike, llChat,
          llParticipants, llTopicDetail, llViewTopicDetail, paiTopicDetail, rlFinish, rlShare,
          rlTopDoubletap, sdvHeadFive, sdvHeadFour, sdvHeadOne, sdvHeadThree, sdvHeadTwo,
          swiperefreshlayout, tabLayout, toolbar, topView, topicImageBg, touchWebview, tvFill,
          tvGroupDesc, tvGroupName, tvParticipantsNum, tvTitle, tvTopicParticipateNum, tvTopicTitle,
          tvViewOperate, viewWebviewTop, viewpager);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:id/rl_share. Only the first missing ID is reported: if both rl_share and tv_title
    // were absent, rl_share is checked first and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
