/*
 * Binds popupwindow_add_post_item, whose root is a RelativeLayout, to one ImageView and six
 * LinearLayout fields. inflate produces the tree and bind resolves each child by ID in field
 * order, throwing at the first missing one. getRoot returns the RelativeLayout type itself, so
 * callers need no cast.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class PopupwindowAddPostItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddTuweng;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llFuJian;

  @NonNull
  public final LinearLayout llShangPing;

  @NonNull
  public final LinearLayout llTouPiao;

  @NonNull
  public final LinearLayout llTuWeng;

  private PopupwindowAddPostItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddTuweng, @NonNull LinearLayout llActivity,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llFuJian,
      @NonNull LinearLayout llShangPing, @NonNull LinearLayout llTouPiao,
      @NonNull LinearLayout llTuWeng) {
    this.rootView = rootView;
    this.ivAddTuweng = ivAddTuweng;
    this.llActivity = llActivity;
    this.llAddress = llAddress;
    this.llFuJian = llFuJian;
    this.llShangPing = llShangPing;
    this.llTouPiao = llTouPiao;
    this.llTuWeng = llTuWeng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowAddPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowAddPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. When attachToParent is true, it is added through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_add_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowAddPostItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Seven lookups run in field order. A layout missing both ll_address and ll_tu_weng reports
      // only ll_address, since the block is left at the first null.
      id = R.id.iv_add_tuweng;
      ImageView ivAddTuweng = rootView.findViewById(id);
      if (ivAddTuweng == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      // findViewById is generic, so the declared LinearLayout type sets the cast. A view with this
      // ID but another type fails with a ClassCastException here, not with the missing-view
      // exception.
      LinearLayout llActivity = rootView.findViewById(id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_fu_jian;
      LinearLayout llFuJian = rootView.findViewById(id);
      if (llFuJian == null) {
        break missingId;
      }

      id = R.id.ll_shang_ping;
      LinearLayout llShangPing = rootView.findViewById(id);
      if (llShangPing == null) {
        break missingId;
      }

      id = R.id.ll_tou_piao;
      LinearLayout llTouPiao = rootView.findViewById(id);
      if (llTouPiao == null) {
        break missingId;
      }

      id = R.id.ll_tu_weng;
      LinearLayout llTuWeng = rootView.findViewById(id);
      if (llTuWeng == null) {
        break missingId;
      }

      // All seven children were found; the root itself must be a RelativeLayout for this cast to
      // succeed.
      return new PopupwindowAddPostItemBinding((RelativeLayout) rootView, ivAddTuweng, llActivity,
          llAddress, llFuJian, llShangPing, llTouPiao, llTuWeng);
    }
    // After a break, id is the last ID that was looked up, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
