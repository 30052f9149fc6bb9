/*
 * Binds the layout_short_video tree and exposes each of its views as a field: a ConstraintLayout
 * item with a cover area, a guideline, several image views, a user row, a like area and five text
 * views. Both inflate overloads build the tree and end in bind, which walks fourteen required ids
 * in a fixed order and returns a binding only when all are found. The first missing id breaks out
 * of the lookup block, and its resource name goes into a NullPointerException. Callers therefore
 * never hold a binding with a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class LayoutShortVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clCover and the other view fields are final and set once in the constructor, so each refers to
   * the same view for the binding's whole life.
   */
  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundedImageView imvBottomBg;

  @NonNull
  public final ImageView imvFriend;

  @NonNull
  public final ImageView imvLike;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RImageView rivCover;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVideoTime;

  private LayoutShortVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCover, @NonNull Guideline guideline,
      @NonNull RoundedImageView imvBottomBg, @NonNull ImageView imvFriend,
      @NonNull ImageView imvLike, @NonNull ImageView ivAvatar, @NonNull LinearLayout llUser,
      @NonNull RImageView rivCover, @NonNull RelativeLayout rlLike, @NonNull TextView tvAd,
      @NonNull TextView tvContent, @NonNull TextView tvLikeNum, @NonNull TextView tvUsername,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.clCover = clCover;
    this.guideline = guideline;
    this.imvBottomBg = imvBottomBg;
    this.imvFriend = imvFriend;
    this.imvLike = imvLike;
    this.ivAvatar = ivAvatar;
    this.llUser = llUser;
    this.rivCover = rivCover;
    this.rlLike = rlLike;
    this.tvAd = tvAd;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvUsername = tvUsername;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is deferred to the next step. Passing true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortVideoBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup reports its name.
    int id;
    // id is rewritten before every lookup, so after a break it holds the id that failed. For
    // example, with riv_cover absent, the seven earlier lookups succeed and the message names
    // riv_cover, even if later ids are also missing.
    missingId: {
      id = R.id.cl_cover;
      ConstraintLayout clCover = rootView.findViewById(id);
      if (clCover == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a view too, so it is found and checked like any other. A layout without
      // this id fails bind just as a missing image would.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imv_bottom_bg;
      RoundedImageView imvBottomBg = rootView.findViewById(id);
      if (imvBottomBg == null) {
        break missingId;
      }

      id = R.id.imv_friend;
      ImageView imvFriend = rootView.findViewById(id);
      if (imvFriend == null) {
        break missingId;
      }

      id = R.id.imv_like;
      ImageView imvLike = rootView.findViewById(id);
      if (imvLike == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      // findViewById's generic result is assigned straight to the RImageView type. A view of
      // another class under this id throws ClassCastException here rather than breaking out.
      RImageView rivCover = rootView.findViewById(id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.rl_like;
      RelativeLayout rlLike = rootView.findViewById(id);
      if (rlLike == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top element. The argument order matches the
      // constructor's parameter order, so adding a view means updating both lists together.
      return new LayoutShortVideoBinding((ConstraintLayout) rootView, clCover, guideline,
          imvBottomBg, imvFriend, imvLike, ivAvatar, llUser, rivCover, rlLike, tvAd, tvContent,
          tvLikeNum, tvUsername, tvVideoTime);
    }
    // getResourceName turns the failing numeric id into a readable package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
