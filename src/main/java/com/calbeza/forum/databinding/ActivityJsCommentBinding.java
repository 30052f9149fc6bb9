/*
 * Wraps the activity_js_comment layout in an object whose final fields give typed access to its
 * views. These include EditText and PasteEditText inputs, a WrapContentHeightViewPager with a
 * CircleIndicator, and a RecyclerView. bind takes the LinearLayout root as activityPublish, then
 * looks up twenty-one child views by id in a fixed order and builds the instance only when all of
 * them are found. The first absent view becomes a NullPointerException carrying its resource name.
 * The inflate overloads create the view tree and finish in bind, so every way of constructing the
 * object passes through the same checks.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.PasteEditText;
import com.calbeza.forum.wedgit.WrapContentHeightViewPager;

public final class ActivityJsCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root returned by getRoot; bind takes it straight from rootView
   * without an id lookup.
   */
  @NonNull
  public final LinearLayout activityPublish;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final WrapContentHeightViewPager emojiViewpager;

  @NonNull
  public final ImageView imgAt;

  @NonNull
  public final ImageView imgFace;

  @NonNull
  public final ImageView imvDelAddress;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivNiming;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linFace;

  @NonNull
  public final LinearLayout llPosition;

  @NonNull
  public final EditText publishEtTitle;

  @NonNull
  public final TextView publishForumTitle;

  @NonNull
  public final RelativeLayout publishForumToolbar;

  @NonNull
  public final TextView rlFinish;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RelativeLayout selectForumsLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvForumPublish;

  @NonNull
  public final PasteEditText tvInputContent;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes the views as separate arguments in the order bind passes them. Swapping two parameters
   * of the same type, such as two of the ImageView or TextView ones, would still compile but would
   * store views in the wrong fields.
   */
  private ActivityJsCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPublish, @NonNull CircleIndicator circleIndicator,
      @NonNull WrapContentHeightViewPager emojiViewpager, @NonNull ImageView imgAt,
      @NonNull ImageView imgFace, @NonNull ImageView imvDelAddress, @NonNull ImageView ivArrow,
      @NonNull ImageView ivNiming, @NonNull LinearLayout linBottom, @NonNull LinearLayout linFace,
      @NonNull LinearLayout llPosition, @NonNull EditText publishEtTitle,
      @NonNull TextView publishForumTitle, @NonNull RelativeLayout publishForumToolbar,
      @NonNull TextView rlFinish, @NonNull RelativeLayout rlTips, @NonNull RecyclerView rvImage,
      @NonNull RelativeLayout selectForumsLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvForumPublish, @NonNull PasteEditText tvInputContent,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.activityPublish = activityPublish;
    this.circleIndicator = circleIndicator;
    this.emojiViewpager = emojiViewpager;
    this.imgAt = imgAt;
    this.imgFace = imgFace;
    this.imvDelAddress = imvDelAddress;
    this.ivArrow = ivArrow;
    this.ivNiming = ivNiming;
    this.linBottom = linBottom;
    this.linFace = linFace;
    this.llPosition = llPosition;
    this.publishEtTitle = publishEtTitle;
    this.publishForumTitle = publishForumTitle;
    this.publishForumToolbar = publishForumToolbar;
    this.rlFinish = rlFinish;
    this.rlTips = rlTips;
    this.rvImage = rvImage;
    this.selectForumsLayout = selectForumsLayout;
    this.tvAddress = tvAddress;
    this.tvForumPublish = tvForumPublish;
    this.tvInputContent = tvInputContent;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is not yet part of any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching is left to the branch below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_js_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJsCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view exception. Because id is not yet assigned,
      // a break added above the first id assignment would not compile.
      LinearLayout activityPublish = (LinearLayout) rootView;

      // The order of these lookups decides which id is reported when several views are missing;
      // findViewById searches rootView and all its descendants.
      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.emoji_viewpager;
      WrapContentHeightViewPager emojiViewpager = rootView.findViewById(id);
      if (emojiViewpager == null) {
        break missingId;
      }

      id = R.id.img_at;
      ImageView imgAt = rootView.findViewById(id);
      if (imgAt == null) {
        break missingId;
      }

      id = R.id.img_face;
      ImageView imgFace = rootView.findViewById(id);
      if (imgFace == null) {
        break missingId;
      }

      id = R.id.imv_del_address;
      ImageView imvDelAddress = rootView.findViewById(id);
      if (imvDelAddress == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_niming;
      ImageView ivNiming = rootView.findViewById(id);
      if (ivNiming == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = rootView.findViewById(id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.lin_face;
      LinearLayout linFace = rootView.findViewById(id);
      if (linFace == null) {
        break missingId;
      }

      id = R.id.ll_position;
      LinearLayout llPosition = rootView.findViewById(id);
      if (llPosition == null) {
        break missingId;
      }

      id = R.id.publish_et_title;
      EditText publishEtTitle = rootView.findViewById(id);
      if (publishEtTitle == null) {
        break missingId;
      }

      id = R.id.publish_forum_title;
      TextView publishForumTitle = rootView.findViewById(id);
      if (publishForumTitle == null) {
        break missingId;
      }

      id = R.id.publish_forum_toolbar;
      RelativeLayout publishForumToolbar = rootView.findViewById(id);
      if (publishForumToolbar == null) {
        break missingId;
      }

      // rl_finish is read into a TextView, so the element with that id must be a TextView or a
      // subclass, or the assignment throws ClassCastException; a null result still takes the
      // missing-view path.
      id = R.id.rl_finish;
      TextView rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout rlTips = rootView.findViewById(id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.select_forums_layout;
      RelativeLayout selectForumsLayout = rootView.findViewById(id);
      if (selectForumsLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_forum_publish;
      TextView tvForumPublish = rootView.findViewById(id);
      if (tvForumPublish == null) {
        break missingId;
      }

      // Likewise, tv_input_content must be declared as a PasteEditText in the layout, since a
      // plain EditText under that id fails the implicit cast before the null check runs.
      id = R.id.tv_input_content;
      PasteEditText tvInputContent = rootView.findViewById(id);
      if (tvInputContent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have returned non-null views, so every field of
      // the new instance is set.
      return new ActivityJsCommentBinding((LinearLayout) rootView, activityPublish, circleIndicator,
          emojiViewpager, imgAt, imgFace, imvDelAddress, ivArrow, ivNiming, linBottom, linFace,
          llPosition, publishEtTitle, publishForumTitle, publishForumToolbar, rlFinish, rlTips,
          rvImage, selectForumsLayout, tvAddress, tvForumPublish, tvInputContent, tvTips);
    }
    // Example: if lin_face is missing while the eight lookups before it succeed, the break follows
    // id = R.id.lin_face, and getResourceName yields a string ending in id/lin_face that is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
