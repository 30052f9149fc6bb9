/*
 * Wraps the inflated layout_video_all_reply view tree in an object that holds one typed reference
 * per required child view, so callers read fields instead of searching the tree each time. Either
 * inflate overload creates the tree and hands it to bind, or a caller passes an already inflated
 * root straight to bind. bind looks up every child by id in a fixed order, casts the root to
 * CoordinatorLayout, and only then calls the private constructor, so a built instance never holds
 * a null field. The first absent view stops the lookup and raises a NullPointerException naming
 * that view's resource.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.LoadingView;
import com.calbeza.forum.wedgit.video.NewUserLevelLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

/**
 * Instances do not change after construction: every field is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class LayoutVideoAllReplyBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind passes the same object here and as rootAllReply.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as a VariableStateButton, while tvCareAllReply is a separate RTextView; bind fills
   * the two from distinct ids.
   */
  @NonNull
  public final VariableStateButton bgTvCareAllReply;

  @NonNull
  public final AppBarLayout centerAppbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToobar;

  /**
   * Fields ending in Expand and Pin form two parallel sets (avatar, back, username, level and a
   * top layout in each), and bind requires every view of both sets to be present.
   */
  @NonNull
  public final ImageView ivAvatarExpandAllReply;

  @NonNull
  public final ImageView ivAvatarPinAllReply;

  @NonNull
  public final ImageView ivBackExpandAllReply;

  @NonNull
  public final ImageView ivBackPinAllReply;

  @NonNull
  public final ImageView ivZanExpandAllReply;

  @NonNull
  public final LinearLayout layoutSayAllReply;

  @NonNull
  public final LinearLayout layoutTopExpandAllReply;

  @NonNull
  public final LinearLayout layoutTopPinAllReply;

  @NonNull
  public final LinearLayout layoutZanExpandAllReply;

  @NonNull
  public final NewUserLevelLayout levelExpandAllReply;

  @NonNull
  public final NewUserLevelLayout levelPinAllReply;

  @NonNull
  public final LoadingView loadingViewAllReply;

  /**
   * Holds the root itself rather than a child found by id, so it is the same reference as the
   * private rootView field.
   */
  @NonNull
  public final CoordinatorLayout rootAllReply;

  @NonNull
  public final LinearLayout rootTopPinAllReply;

  /**
   * bind only locates this RecyclerView and attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvAllReply;

  @NonNull
  public final RTextView tvCareAllReply;

  @NonNull
  public final TextView tvContentAllReply;

  @NonNull
  public final TextView tvFansPinAllReply;

  @NonNull
  public final TextView tvReplynumExpandAllReply;

  @NonNull
  public final TextView tvSayAllReply;

  @NonNull
  public final TextView tvTimeAllReply;

  @NonNull
  public final TextView tvUsernameExpandAllReply;

  @NonNull
  public final TextView tvUsernamePinAllReply;

  @NonNull
  public final TextView tvZannumExpandAllReply;

  /**
   * Stores each argument into its field without checks; the arguments are non-null because bind
   * throws before reaching this call whenever any lookup fails.
   */
  private LayoutVideoAllReplyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull VariableStateButton bgTvCareAllReply, @NonNull AppBarLayout centerAppbarLayout,
      @NonNull CollapsingToolbarLayout collapsingToobar, @NonNull ImageView ivAvatarExpandAllReply,
      @NonNull ImageView ivAvatarPinAllReply, @NonNull ImageView ivBackExpandAllReply,
      @NonNull ImageView ivBackPinAllReply, @NonNull ImageView ivZanExpandAllReply,
      @NonNull LinearLayout layoutSayAllReply, @NonNull LinearLayout layoutTopExpandAllReply,
      @NonNull LinearLayout layoutTopPinAllReply, @NonNull LinearLayout layoutZanExpandAllReply,
      @NonNull NewUserLevelLayout levelExpandAllReply, @NonNull NewUserLevelLayout levelPinAllReply,
      @NonNull LoadingView loadingViewAllReply, @NonNull CoordinatorLayout rootAllReply,
      @NonNull LinearLayout rootTopPinAllReply, @NonNull RecyclerView rvAllReply,
      @NonNull RTextView tvCareAllReply, @NonNull TextView tvContentAllReply,
      @NonNull TextView tvFansPinAllReply, @NonNull TextView tvReplynumExpandAllReply,
      @NonNull TextView tvSayAllReply, @NonNull TextView tvTimeAllReply,
      @NonNull TextView tvUsernameExpandAllReply, @NonNull TextView tvUsernamePinAllReply,
      @NonNull TextView tvZannumExpandAllReply) {
    this.rootView = rootView;
    this.bgTvCareAllReply = bgTvCareAllReply;
    this.centerAppbarLayout = centerAppbarLayout;
    this.collapsingToobar = collapsingToobar;
    this.ivAvatarExpandAllReply = ivAvatarExpandAllReply;
    this.ivAvatarPinAllReply = ivAvatarPinAllReply;
    this.ivBackExpandAllReply = ivBackExpandAllReply;
    this.ivBackPinAllReply = ivBackPinAllReply;
    this.ivZanExpandAllReply = ivZanExpandAllReply;
    this.layoutSayAllReply = layoutSayAllReply;
    this.layoutTopExpandAllReply = layoutTopExpandAllReply;
    this.layoutTopPinAllReply = layoutTopPinAllReply;
    this.layoutZanExpandAllReply = layoutZanExpandAllReply;
    this.levelExpandAllReply = levelExpandAllReply;
    this.levelPinAllReply = levelPinAllReply;
    this.loadingViewAllReply = loadingViewAllReply;
    this.rootAllReply = rootAllReply;
    this.rootTopPinAllReply = rootTopPinAllReply;
    this.rvAllReply = rvAllReply;
    this.tvCareAllReply = tvCareAllReply;
    this.tvContentAllReply = tvContentAllReply;
    this.tvFansPinAllReply = tvFansPinAllReply;
    this.tvReplynumExpandAllReply = tvReplynumExpandAllReply;
    this.tvSayAllReply = tvSayAllReply;
    this.tvTimeAllReply = tvTimeAllReply;
    this.tvUsernameExpandAllReply = tvUsernameExpandAllReply;
    this.tvUsernamePinAllReply = tvUsernamePinAllReply;
    this.tvZannumExpandAllReply = tvZannumExpandAllReply;
  }

  /**
   * Returns the root that was passed to bind, typed as CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root's layout params from
   * the XML are not applied by a container, and the view is left detached.
   */
  @NonNull
  public static LayoutVideoAllReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; a null
   * parent is only valid together with false.
   */
  @NonNull
  public static LayoutVideoAllReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes the inflater return the layout's own root rather than parent,
    // while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_video_all_reply, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps root pointing at the layout's own root, which bind
      // needs for its CoordinatorLayout cast.
      parent.addView(root);
    }
    // Any missing child makes bind throw, so a layout edited without one of these ids fails here
    // at inflation time.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the expected ids. rootView itself must be a
   * CoordinatorLayout or the casts throw ClassCastException, and each child found must match its
   * declared field type for the same reason.
   */
  @NonNull
  public static LayoutVideoAllReplyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The labeled block replaces a chain of nested ifs: each break jumps past the return to the
    // error lines below, while a complete lookup returns from inside the block.
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id that failed. For
      // example, if every view up to levelPinAllReply exists but loadingView_all_reply does not,
      // id is R.id.loadingView_all_reply when the block exits.
      id = R.id.bg_tv_care_all_reply;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id; the generic result is assigned to the declared type.
      VariableStateButton bgTvCareAllReply = rootView.findViewById(R.id.bg_tv_care_all_reply);
      if (bgTvCareAllReply == null) {
        break missingId;
      }

      id = R.id.center_appbar_layout;
      AppBarLayout centerAppbarLayout = rootView.findViewById(R.id.center_appbar_layout);
      if (centerAppbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toobar;
      CollapsingToolbarLayout collapsingToobar = rootView.findViewById(R.id.collapsing_toobar);
      if (collapsingToobar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_expand_all_reply;
      ImageView ivAvatarExpandAllReply = rootView.findViewById(R.id.iv_avatar_expand_all_reply);
      if (ivAvatarExpandAllReply == null) {
        break missingId;
      }

      id = R.id.iv_avatar_pin_all_reply;
      ImageView ivAvatarPinAllReply = rootView.findViewById(R.id.iv_avatar_pin_all_reply);
      if (ivAvatarPinAllReply == null) {
        break missingId;
      }

      id = R.id.iv_back_expand_all_reply;
      ImageView ivBackExpandAllReply = rootView.findViewById(R.id.iv_back_expand_all_reply);
      if (ivBackExpandAllReply == null) {
        break missingId;
      }

      id = R.id.iv_back_pin_all_reply;
      ImageView ivBackPinAllReply = rootView.findViewById(R.id.iv_back_pin_all_reply);
      if (ivBackPinAllReply == null) {
        break missingId;
      }

      id = R.id.iv_zan_expand_all_reply;
      ImageView ivZanExpandAllReply = rootView.findViewById(R.id.iv_zan_expand_all_reply);
      if (ivZanExpandAllReply == null) {
        break missingId;
      }

      id = R.id.layout_say_all_reply;
      LinearLayout layoutSayAllReply = rootView.findViewById(R.id.layout_say_all_reply);
      if (layoutSayAllReply == null) {
        break missingId;
      }

      id = R.id.layout_top_expand_all_reply;
      LinearLayout layoutTopExpandAllReply = rootView.findViewById(R.id.layout_top_expand_all_reply);
      if (layoutTopExpandAllReply == null) {
        break missingId;
      }

      id = R.id.layout_top_pin_all_reply;
      LinearLayout layoutTopPinAllReply = rootView.findViewById(R.id.layout_top_pin_all_reply);
      if (layoutTopPinAllReply == null) {
        break missingId;
      }

      id = R.id.layout_zan_expand_all_reply;
      LinearLayout layoutZanExpandAllReply = rootView.findViewById(R.id.layout_zan_expand_all_reply);
      if (layoutZanExpandAllReply == null) {
        break missingId;
      }

      id = R.id.level_expand_all_reply;
      NewUserLevelLayout levelExpandAllReply = rootView.findViewById(R.id.level_expand_all_reply);
      if (levelExpandAllReply == null) {
        break missingId;
      }

      id = R.id.level_pin_all_reply;
      NewUserLevelLayout levelPinAllReply = rootView.findViewById(R.id.level_pin_all_reply);
      if (levelPinAllReply == null) {
        break missingId;
      }

      id = R.id.loadingView_all_reply;
      LoadingView loadingViewAllReply = rootView.findViewById(R.id.loadingView_all_reply);
      if (loadingViewAllReply == null) {
        break missingId;
      }

      // There is no lookup and no id update here, because the root is used as this field directly.
      // id still holds R.id.loadingView_all_reply until the next assignment, which has no effect
      // since this step never breaks.
      CoordinatorLayout rootAllReply = (CoordinatorLayout) rootView;

      id = R.id.root_top_pin_all_reply;
      LinearLayout rootTopPinAllReply = rootView.findViewById(R.id.root_top_pin_all_reply);
      if (rootTopPinAllReply == null) {
        break missingId;
      }

      id = R.id.rv_all_reply;
      RecyclerView rvAllReply = rootView.findViewById(R.id.rv_all_reply);
      if (rvAllReply == null) {
        break missingId;
      }

      id = R.id.tv_care_all_reply;
      RTextView tvCareAllReply = rootView.findViewById(R.id.tv_care_all_reply);
      if (tvCareAllReply == null) {
        break missingId;
      }

      id = R.id.tv_content_all_reply;
      TextView tvContentAllReply = rootView.findViewById(R.id.tv_content_all_reply);
      if (tvContentAllReply == null) {
        break missingId;
      }

      id = R.id.tv_fans_pin_all_reply;
      TextView tvFansPinAllReply = rootView.findViewById(R.id.tv_fans_pin_all_reply);
      if (tvFansPinAllReply == null) {
        break missingId;
      }

      id = R.id.tv_replynum_expand_all_reply;
      TextView tvReplynumExpandAllReply = rootView.findViewById(R.id.tv_replynum_expand_all_reply);
      if (tvReplynumExpandAllReply == null) {
        break missingId;
      }

      id = R.id.tv_say_all_reply;
      TextView tvSayAllReply = rootView.findViewById(R.id.tv_say_all_reply);
      if (tvSayAllReply == null) {
        break missingId;
      }

      id = R.id.tv_time_all_reply;
      TextView tvTimeAllReply = rootView.findViewById(R.id.tv_time_all_reply);
      if (tvTimeAllReply == null) {
        break missingId;
      }

      id = R.id.tv_username_expand_all_reply;
      TextView tvUsernameExpandAllReply = rootView.findViewById(R.id.tv_username_expand_all_reply);
      if (tvUsernameExpandAllReply == null) {
        break missingId;
      }

      id = R.id.tv_username_pin_all_reply;
      TextView tvUsernamePinAllReply = rootView.findViewById(R.id.tv_username_pin_all_reply);
      if (tvUsernamePinAllReply == null) {
        break missingId;
      }

      id = R.id.tv_zannum_expand_all_reply;
      TextView tvZannumExpandAllReply = rootView.findViewById(R.id.tv_zannum_expand_all_reply);
      if (tvZannumExpandAllReply == null) {
        break missingId;
      }

      // Reached only after all 26 child lookups succeeded; the root is stored twice, once as
      // rootView and once as rootAllReply.
      return new LayoutVideoAllReplyBinding((CoordinatorLayout) rootView, bgTvCareAllReply,
          centerAppbarLayout, collapsingToobar, ivAvatarExpandAllReply, ivAvatarPinAllReply,
          ivBackExpandAllReply, ivBackPinAllReply, ivZanExpandAllReply, layoutSayAllReply,
          layoutTopExpandAllReply, layoutTopPinAllReply, layoutZanExpandAllReply, levelExpandAllReply,
          levelPinAllReply, loadingViewAllReply, rootAllReply, rootTopPinAllReply, rvAllReply,
          tvCareAllReply, tvContentAllReply, tvFansPinAllReply, tvReplynumExpandAllReply,
          tvSayAllReply, tvTimeAllReply, tvUsernameExpandAllReply, tvUsernamePinAllReply,
          tvZannumExpandAllReply);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of inflate and bind need no throws clause; it
    // propagates out and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
