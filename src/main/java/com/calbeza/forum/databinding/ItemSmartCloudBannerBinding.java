/*
 * Holds typed references to the views of the item_smart_cloud_banner layout: a ConstraintLayout
 * root with a banner image, a play icon, a video time label and two nested layouts. Callers either
 * inflate the layout, which hands the new root to bind, or call bind on a root they already have.
 * bind looks up each required child by id and builds the instance only when all five are found;
 * otherwise it throws. Every reference is final, so one instance stays tied to the view tree it
 * was built from.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemSmartCloudBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvPlay;

  /**
   * Not a View but the binding of a nested layout, built by InfoFlowTitleBinding.bind on the view
   * found under layout_title, so its children are reached through this object.
   */
  @NonNull
  public final InfoFlowTitleBinding layoutTitle;

  @NonNull
  public final SmartCloudAdCommonBottomBinding llSmartCloudAdBottom;

  @NonNull
  public final RImageView rivBanner;

  @NonNull
  public final TextView tvVideoTime;

  private ItemSmartCloudBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvPlay, @NonNull InfoFlowTitleBinding layoutTitle,
      @NonNull SmartCloudAdCommonBottomBinding llSmartCloudAdBottom,
      @NonNull RImageView rivBanner, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.imvPlay = imvPlay;
    this.layoutTitle = layoutTitle;
    this.llSmartCloudAdBottom = llSmartCloudAdBottom;
    this.rivBanner = rivBanner;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false keeps the
    // return value as the inflated root rather than the parent, so attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_smart_cloud_banner, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; the one-argument inflate
      // passes false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so if several views are absent the exception names the first one
    // checked, starting with imv_play.
    missingId: {
      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Nothing here catches a failure inside the nested bind, so it reaches the caller unchanged.
      InfoFlowTitleBinding binding_layoutTitle = InfoFlowTitleBinding.bind(layoutTitle);

      id = R.id.ll_smart_cloud_ad_bottom;
      View llSmartCloudAdBottom = rootView.findViewById(id);
      if (llSmartCloudAdBottom == null) {
        break missingId;
      }
      SmartCloudAdCommonBottomBinding binding_llSmartCloudAdBottom = SmartCloudAdCommonBottomBinding.bind(llSmartCloudAdBottom);

      id = R.id.riv_banner;
      RImageView rivBanner = rootView.findViewById(id);
      if (rivBanner == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSmartCloudBannerBinding((ConstraintLayout) rootView, imvPlay,
          binding_layoutTitle, binding_llSmartCloudAdBottom, rivBanner, tvVideoTime);
    }
    // Reached only through a break, with id still holding the absent view's id, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
