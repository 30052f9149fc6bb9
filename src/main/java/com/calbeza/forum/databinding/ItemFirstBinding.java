/*
 * Gives typed access to the views of the item_first layout, so callers do not have to look them up
 * one by one. Callers either use one of the inflate methods, which inflate the layout and pass its
 * root to bind, or call bind on a view they already inflated. bind searches for each required ID
 * in a fixed order and stops at the first one it cannot find. It then either builds the binding or
 * throws an exception naming that ID. Because the constructor is private, every instance comes
 * from bind and has no null field.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * Every public field is final and is set once by the constructor, so a binding refers to a single
 * inflated view tree for its whole life.
 */
public final class ItemFirstBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the root as a LinearLayout instead of
   * the plain View the interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llOldYear;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llZanOperation;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHotScore;

  @NonNull
  public final TextView tvLikeName;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOldYear;

  @NonNull
  public final TextView tvReadNum;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, which is why bind is
   * the only caller.
   */
  private ItemFirstBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flImage,
      @NonNull ImageView ivImage, @NonNull ImageView ivLike, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llNum, @NonNull LinearLayout llOldYear, @NonNull LinearLayout llSecond,
      @NonNull LinearLayout llZanOperation, @NonNull TextView tvContent, @NonNull TextView tvDay,
      @NonNull TextView tvHotScore, @NonNull TextView tvLikeName, @NonNull TextView tvMonth,
      @NonNull TextView tvOldYear, @NonNull TextView tvReadNum) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.ivLike = ivLike;
    this.llFirst = llFirst;
    this.llNum = llNum;
    this.llOldYear = llOldYear;
    this.llSecond = llSecond;
    this.llZanOperation = llZanOperation;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvHotScore = tvHotScore;
    this.tvLikeName = tvLikeName;
    this.tvMonth = tvMonth;
    this.tvOldYear = tvOldYear;
    this.tvReadNum = tvReadNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params for the root
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params here, and
    // the addView below does the attaching. A true attachToParent needs a non-null parent,
    // otherwise parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks straight to the error code after this block. Reaching the return
    // inside the block means all fifteen lookups found a view.
    missingId: {
      id = R.id.fl_image;
      FrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_old_year;
      LinearLayout llOldYear = rootView.findViewById(id);
      if (llOldYear == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = rootView.findViewById(id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_zan_operation;
      LinearLayout llZanOperation = rootView.findViewById(id);
      if (llZanOperation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hot_score;
      TextView tvHotScore = rootView.findViewById(id);
      if (tvHotScore == null) {
        break missingId;
      }

      id = R.id.tv_like_name;
      TextView tvLikeName = rootView.findViewById(id);
      if (tvLikeName == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_old_year;
      TextView tvOldYear = rootView.findViewById(id);
      if (tvOldYear == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = rootView.findViewById(id);
      if (tvReadNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded. A root of
      // another type throws a ClassCastException instead of the missing-view error.
      return new ItemFirstBinding((LinearLayout) rootView, flImage, ivImage, ivLike, llFirst, llNum,
          llOldYear, llSecond, llZanOperation, tvContent, tvDay, tvHotScore, tvLikeName, tvMonth,
          tvOldYear, tvReadNum);
    }
    // This point is reached only through a break, with id still holding the lookup that failed.
    // For example, if fl_image and iv_image are found but iv_like is not, id is R.id.iv_like and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
