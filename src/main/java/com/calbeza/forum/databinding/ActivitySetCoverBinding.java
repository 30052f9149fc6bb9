/*
 * Turns the activity_set_cover layout into one object that holds a typed reference to each of its
 * views, so callers read a field instead of looking views up again. inflate builds the view tree
 * and hands it to bind, or a caller passes an existing tree straight to bind. bind looks up
 * twenty-two ids in a fixed order and calls the private constructor only when every lookup
 * succeeds, so a returned instance never holds a null view. A missing id ends with a
 * NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.newforum.widget.ChooseCoverStyleRecycleView;
import com.calbeza.forum.newforum.widget.SetCoverRecycleView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

/**
 * Every field is final and set once, so a binding keeps the views found when it was made even if
 * the hierarchy changes later.
 */
public final class ActivitySetCoverBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSinglePlayIcon;

  @NonNull
  public final RecyclerView recyclerViewMulity;

  @NonNull
  public final RLinearLayout rlMulityOrNopic;

  @NonNull
  public final RRelativeLayout rlSetCover;

  @NonNull
  public final RRelativeLayout rlSinglePic;

  @NonNull
  public final RelativeLayout rlSingleTip;

  @NonNull
  public final RelativeLayout rlSingleWrap;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RelativeLayout rlVideoStyle;

  @NonNull
  public final ChooseCoverStyleRecycleView rvChooseStyle;

  @NonNull
  public final SetCoverRecycleView setCoverRecycleview;

  @NonNull
  public final RImageView singleImageCover;

  @NonNull
  public final TextView singlePicTitle;

  @NonNull
  public final RImageView singleVideoCover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvSetCover;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameSingle;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument against null.
   */
  private ActivitySetCoverBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSinglePlayIcon,
      @NonNull RecyclerView recyclerViewMulity, @NonNull RLinearLayout rlMulityOrNopic,
      @NonNull RRelativeLayout rlSetCover, @NonNull RRelativeLayout rlSinglePic,
      @NonNull RelativeLayout rlSingleTip, @NonNull RelativeLayout rlSingleWrap,
      @NonNull RelativeLayout rlTip, @NonNull RelativeLayout rlTitleBar,
      @NonNull RelativeLayout rlVideoStyle, @NonNull ChooseCoverStyleRecycleView rvChooseStyle,
      @NonNull SetCoverRecycleView setCoverRecycleview, @NonNull RImageView singleImageCover,
      @NonNull TextView singlePicTitle, @NonNull RImageView singleVideoCover,
      @NonNull TextView title, @NonNull TextView tvCancel, @NonNull TextView tvComplete,
      @NonNull TextView tvData, @NonNull TextView tvSetCover, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNameSingle) {
    this.rootView = rootView;
    this.ivSinglePlayIcon = ivSinglePlayIcon;
    this.recyclerViewMulity = recyclerViewMulity;
    this.rlMulityOrNopic = rlMulityOrNopic;
    this.rlSetCover = rlSetCover;
    this.rlSinglePic = rlSinglePic;
    this.rlSingleTip = rlSingleTip;
    this.rlSingleWrap = rlSingleWrap;
    this.rlTip = rlTip;
    this.rlTitleBar = rlTitleBar;
    this.rlVideoStyle = rlVideoStyle;
    this.rvChooseStyle = rvChooseStyle;
    this.setCoverRecycleview = setCoverRecycleview;
    this.singleImageCover = singleImageCover;
    this.singlePicTitle = singlePicTitle;
    this.singleVideoCover = singleVideoCover;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvData = tvData;
    this.tvSetCover = tvSetCover;
    this.tvUserName = tvUserName;
    this.tvUserNameSingle = tvUserNameSingle;
  }

  /**
   * Returns the same LinearLayout on every call, and the narrower return type saves callers a cast
   * from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's XML layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivitySetCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: the parent only supplies layout parameters, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_set_cover, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The root is added before bind
      // runs, so a failed lookup still leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also matches the root itself and returns the first match it reaches, so a
   * duplicated id binds to that copy.
   */
  @NonNull
  public static ActivitySetCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it holding the id that failed. For
      // example, if every view up to rl_title_bar exists but rl_video_style does not, id equals
      // R.id.rl_video_style.
      id = R.id.iv_single_play_icon;
      ImageView ivSinglePlayIcon = rootView.findViewById(id);
      if (ivSinglePlayIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView_mulity;
      RecyclerView recyclerViewMulity = rootView.findViewById(id);
      if (recyclerViewMulity == null) {
        break missingId;
      }

      id = R.id.rl_mulity_or_nopic;
      RLinearLayout rlMulityOrNopic = rootView.findViewById(id);
      if (rlMulityOrNopic == null) {
        break missingId;
      }

      id = R.id.rl_set_cover;
      RRelativeLayout rlSetCover = rootView.findViewById(id);
      if (rlSetCover == null) {
        break missingId;
      }

      id = R.id.rl_single_pic;
      RRelativeLayout rlSinglePic = rootView.findViewById(id);
      if (rlSinglePic == null) {
        break missingId;
      }

      id = R.id.rl_single_tip;
      RelativeLayout rlSingleTip = rootView.findViewById(id);
      if (rlSingleTip == null) {
        break missingId;
      }

      id = R.id.rl_single_wrap;
      RelativeLayout rlSingleWrap = rootView.findViewById(id);
      if (rlSingleWrap == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_video_style;
      RelativeLayout rlVideoStyle = rootView.findViewById(id);
      if (rlVideoStyle == null) {
        break missingId;
      }

      id = R.id.rv_choose_style;
      ChooseCoverStyleRecycleView rvChooseStyle = rootView.findViewById(id);
      if (rvChooseStyle == null) {
        break missingId;
      }

      id = R.id.set_cover_recycleview;
      SetCoverRecycleView setCoverRecycleview = rootView.findViewById(id);
      if (setCoverRecycleview == null) {
        break missingId;
      }

      id = R.id.single_image_cover;
      RImageView singleImageCover = rootView.findViewById(id);
      if (singleImageCover == null) {
        break missingId;
      }

      id = R.id.single_pic_title;
      TextView singlePicTitle = rootView.findViewById(id);
      if (singlePicTitle == null) {
        break missingId;
      }

      id = R.id.single_video_cover;
      RImageView singleVideoCover = rootView.findViewById(id);
      if (singleVideoCover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_set_cover;
      TextView tvSetCover = rootView.findViewById(id);
      if (tvSetCover == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_single;
      TextView tvUserNameSingle = rootView.findViewById(id);
      if (tvUserNameSingle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a tree that lacks an id reports that id
      // even when its root is not a LinearLayout.
      return new ActivitySetCoverBinding((LinearLayout) rootView, ivSinglePlayIcon,
          recyclerViewMulity, rlMulityOrNopic, rlSetCover, rlSinglePic, rlSingleTip, rlSingleWrap,
          rlTip, rlTitleBar, rlVideoStyle, rvChooseStyle, setCoverRecycleview, singleImageCover,
          singlePicTitle, singleVideoCover, title, tvCancel, tvComplete, tvData, tvSetCover,
          tvUserName, tvUserNameSingle);
    }
    // getResourceName gives the package:type/entry form, so the message reads "Missing required
    // view with ID: <package>:id/rl_video_style".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
