/*
 * Finds every view the chat screen's layout needs once and keeps each one in a public final field,
 * so callers can reach them without searching again. A binding is only made by bind. bind works
 * either on a view that is already inflated or on the root that an inflate method has just built
 * from activity_chat. It requires the root to be a LinearLayout and every listed id to resolve to
 * a view. If any id does not resolve, it throws, so a partly filled binding is never returned. The
 * fields are set once in the private constructor and hold no other state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.GuidePushLine;
import com.calbeza.forum.wedgit.KeyBoardChangeRelativeLayout;
import com.qianfanyun.qfui.rlayout.RFrameLayout;

/**
 * Implementing ViewBinding lets code that does not know this class still get the layout's root
 * through getRoot.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * This is the same object as container, because bind passes the root to the constructor for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMoreDetail;

  @NonNull
  public final CircleIndicator circleIndicator;

  /**
   * This view is not looked up by id. It is the root itself, cast to LinearLayout, so it and
   * rootView always refer to one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RFrameLayout flUserGuide;

  @NonNull
  public final GuidePushLine guidePushLine;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final ImageView ivGuideClose;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final ImageView ivUnreadMsg;

  @NonNull
  public final LinearLayout llBlack;

  @NonNull
  public final LinearLayout llChatTop;

  @NonNull
  public final LinearLayout llFaceContainer;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final KeyBoardChangeRelativeLayout llKeyboard;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llUnreadMsg;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final RelativeLayout recordingContainer;

  @NonNull
  public final TextView recordingHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rlvRecommendKey;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvBakName;

  @NonNull
  public final TextView tvBlacked;

  @NonNull
  public final TextView tvFollowed;

  @NonNull
  public final TextView tvGroupNumber;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoBlack;

  @NonNull
  public final TextView tvNoFollow;

  @NonNull
  public final TextView tvRecordText;

  @NonNull
  public final TextView tvUnreadMsg;

  @NonNull
  public final ViewPager vPager;

  /**
   * The constructor is private so that instances come only from bind, after every argument has
   * passed its null check. Arguments are stored as given and in field order.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMoreDetail,
      @NonNull CircleIndicator circleIndicator, @NonNull LinearLayout container,
      @NonNull RFrameLayout flUserGuide, @NonNull GuidePushLine guidePushLine,
      @NonNull ImageView imvFinish, @NonNull ImageView ivGuideClose, @NonNull ImageView ivHorn,
      @NonNull ImageView ivUnreadMsg, @NonNull LinearLayout llBlack,
      @NonNull LinearLayout llChatTop, @NonNull LinearLayout llFaceContainer,
      @NonNull LinearLayout llFollow, @NonNull KeyBoardChangeRelativeLayout llKeyboard,
      @NonNull LinearLayout llRecommend, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llUnreadMsg, @NonNull ImageView micImage, @NonNull LinearLayout more,
      @NonNull RelativeLayout recordingContainer, @NonNull TextView recordingHint,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rlvRecommendKey,
      @NonNull RecyclerView rvContainer, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull Toolbar toolBar, @NonNull TextView tvBakName, @NonNull TextView tvBlacked,
      @NonNull TextView tvFollowed, @NonNull TextView tvGroupNumber, @NonNull TextView tvGuide,
      @NonNull TextView tvName, @NonNull TextView tvNoBlack, @NonNull TextView tvNoFollow,
      @NonNull TextView tvRecordText, @NonNull TextView tvUnreadMsg, @NonNull ViewPager vPager) {
    this.rootView = rootView;
    this.btnMoreDetail = btnMoreDetail;
    this.circleIndicator = circleIndicator;
    this.container = container;
    this.flUserGuide = flUserGuide;
    this.guidePushLine = guidePushLine;
    this.imvFinish = imvFinish;
    this.ivGuideClose = ivGuideClose;
    this.ivHorn = ivHorn;
    this.ivUnreadMsg = ivUnreadMsg;
    this.llBlack = llBlack;
    this.llChatTop = llChatTop;
    this.llFaceContainer = llFaceContainer;
    this.llFollow = llFollow;
    this.llKeyboard = llKeyboard;
    this.llRecommend = llRecommend;
    this.llTop = llTop;
    this.llUnreadMsg = llUnreadMsg;
    this.micImage = micImage;
    this.more = more;
    this.recordingContainer = recordingContainer;
    this.recordingHint = recordingHint;
    this.recyclerView = recyclerView;
    this.rlvRecommendKey = rlvRecommendKey;
    this.rvContainer = rvContainer;
    this.swiperefreshlayout = swiperefreshlayout;
    this.toolBar = toolBar;
    this.tvBakName = tvBakName;
    this.tvBlacked = tvBlacked;
    this.tvFollowed = tvFollowed;
    this.tvGroupNumber = tvGroupNumber;
    this.tvGuide = tvGuide;
    this.tvName = tvName;
    this.tvNoBlack = tvNoBlack;
    this.tvNoFollow = tvNoFollow;
    this.tvRecordText = tvRecordText;
    this.tvUnreadMsg = tvUnreadMsg;
    this.vPager = vPager;
  }

  /**
   * Returns the view that bind received. For a binding made by inflate, this is the newly inflated
   * layout root and not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent.
   * The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. With false,
    // LayoutInflater returns the layout's own root rather than the parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws, the view stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one from inflate. findViewById checks
   * the root and all of its descendants, so depth does not matter.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A complete pass returns from inside the block. So the code after the block runs only after a
    // break, with id still holding the id whose lookup returned null.
    missingId: {
      // The lookups run in a fixed order. For example, if btn_more_detail is found but
      // circleIndicator is not, the break happens while id is R.id.circleIndicator. Views checked
      // later are then not looked up at all.
      id = R.id.btn_more_detail;
      // Each declared type must match the class of the view in the layout. findViewById's generic
      // result is cast when assigned, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      ImageView btnMoreDetail = rootView.findViewById(id);
      if (btnMoreDetail == null) {
        break missingId;
      }

      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      // The root is cast without setting id. If the root is not a LinearLayout, this line throws
      // ClassCastException before the remaining views are looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.fl_user_guide;
      RFrameLayout flUserGuide = rootView.findViewById(id);
      if (flUserGuide == null) {
        break missingId;
      }

      id = R.id.guide_push_line;
      GuidePushLine guidePushLine = rootView.findViewById(id);
      if (guidePushLine == null) {
        break missingId;
      }

      id = R.id.imv_finish;
      ImageView imvFinish = rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.iv_guide_close;
      ImageView ivGuideClose = rootView.findViewById(id);
      if (ivGuideClose == null) {
        break missingId;
      }

      id = R.id.iv_horn;
      ImageView ivHorn = rootView.findViewById(id);
      if (ivHorn == null) {
        break missingId;
      }

      id = R.id.iv_unread_msg;
      ImageView ivUnreadMsg = rootView.findViewById(id);
      if (ivUnreadMsg == null) {
        break missingId;
      }

      id = R.id.ll_black;
      LinearLayout llBlack = rootView.findViewById(id);
      if (llBlack == null) {
        break missingId;
      }

      id = R.id.ll_chat_top;
      LinearLayout llChatTop = rootView.findViewById(id);
      if (llChatTop == null) {
        break missingId;
      }

      id = R.id.ll_face_container;
      LinearLayout llFaceContainer = rootView.findViewById(id);
      if (llFaceContainer == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      KeyBoardChangeRelativeLayout llKeyboard = rootView.findViewById(id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_unread_msg;
      LinearLayout llUnreadMsg = rootView.findViewById(id);
      if (llUnreadMsg == null) {
        break missingId;
      }

      id = R.id.mic_image;
      ImageView micImage = rootView.findViewById(id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recording_container;
      RelativeLayout recordingContainer = rootView.findViewById(id);
      if (recordingContainer == null) {
        break missingId;
      }

      id = R.id.recording_hint;
      TextView recordingHint = rootView.findViewById(id);
      if (recordingHint == null) {
        break missingId;
      }

      // recyclerView, rlvRecommendKey and rvContainer share one type, so only their ids tell them
      // apart. Swapping two ids would still compile and run, but each field would hold the wrong
      // list.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlv_recommend_key;
      RecyclerView rlvRecommendKey = rootView.findViewById(id);
      if (rlvRecommendKey == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = rootView.findViewById(id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_bak_name;
      TextView tvBakName = rootView.findViewById(id);
      if (tvBakName == null) {
        break missingId;
      }

      id = R.id.tv_blacked;
      TextView tvBlacked = rootView.findViewById(id);
      if (tvBlacked == null) {
        break missingId;
      }

      id = R.id.tv_followed;
      TextView tvFollowed = rootView.findViewById(id);
      if (tvFollowed == null) {
        break missingId;
      }

      id = R.id.tv_group_number;
      TextView tvGroupNumber = rootView.findViewById(id);
      if (tvGroupNumber == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_black;
      TextView tvNoBlack = rootView.findViewById(id);
      if (tvNoBlack == null) {
        break missingId;
      }

      id = R.id.tv_no_follow;
      TextView tvNoFollow = rootView.findViewById(id);
      if (tvNoFollow == null) {
        break missingId;
      }

      id = R.id.tv_record_text;
      TextView tvRecordText = rootView.findViewById(id);
      if (tvRecordText == null) {
        break missingId;
      }

      id = R.id.tv_unread_msg;
      TextView tvUnreadMsg = rootView.findViewById(id);
      if (tvUnreadMsg == null) {
        break missingId;
      }

      id = R.id.vPager;
      ViewPager vPager = rootView.findViewById(id);
      if (vPager == null) {
        break missingId;
      }

      // This cast repeats the one for container, which has already succeeded, so it cannot fail
      // here. rootView and container receive the same object.
      return new ActivityChatBinding((LinearLayout) rootView, btnMoreDetail, circleIndicator,
          container, flUserGuide, guidePushLine, imvFinish, ivGuideClose, ivHorn, ivUnreadMsg,
          llBlack, llChatTop, llFaceContainer, llFollow, llKeyboard, llRecommend, llTop,
          llUnreadMsg, micImage, more, recordingContainer, recordingHint, recyclerView,
          rlvRecommendKey, rvContainer, swiperefreshlayout, toolBar, tvBakName, tvBlacked,
          tvFollowed, tvGroupNumber, tvGuide, tvName, tvNoBlack, tvNoFollow, tvRecordText,
          tvUnreadMsg, vPager);
    }
    // getResourceName returns the id's full name in package:type/entry form. This lets the message
    // name the missing view rather than show a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown in place of returning null, so callers never get a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
