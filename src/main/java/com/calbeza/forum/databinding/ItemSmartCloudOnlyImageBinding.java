/*
 * Gives typed access to the item_smart_cloud_only_image layout: an ad image with a close button, a
 * play icon, a video time label and two tag views, all inside a ConstraintLayout. inflate builds
 * the tree and hands the root to bind. bind resolves all six children by id and returns an
 * instance only if every one is present. A single absent view stops the work and raises an
 * exception carrying that view's resource name.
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
import com.calbeza.forum.wedgit.SmartAdTag;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemSmartCloudOnlyImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCloseAd;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final RImageView ivAdOnlyImage;

  @NonNull
  public final SmartAdTag smartAdTag;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvVideoTime;

  private ItemSmartCloudOnlyImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCloseAd, @NonNull ImageView imvPlay,
      @NonNull RImageView ivAdOnlyImage, @NonNull SmartAdTag smartAdTag, @NonNull TextView tvAdTag,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.imageCloseAd = imageCloseAd;
    this.imvPlay = imvPlay;
    this.ivAdOnlyImage = ivAdOnlyImage;
    this.smartAdTag = smartAdTag;
    this.tvAdTag = tvAdTag;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudOnlyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudOnlyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params, while false keeps the inflated root as the result, so
    // it can be passed to bind.
    View root = inflater.inflate(R.layout.item_smart_cloud_only_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudOnlyImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names
      // image_close_ad before any later one.
      id = R.id.image_close_ad;
      ImageView imageCloseAd = rootView.findViewById(id);
      if (imageCloseAd == null) {
        break missingId;
      }

      // findViewById searches only this root and its descendants, so ids also used by the banner
      // item resolve here to this layout's own views.
      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.iv_ad_only_image;
      RImageView ivAdOnlyImage = rootView.findViewById(id);
      if (ivAdOnlyImage == null) {
        break missingId;
      }

      id = R.id.smart_ad_tag;
      SmartAdTag smartAdTag = rootView.findViewById(id);
      if (smartAdTag == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView tvAdTag = rootView.findViewById(id);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root type throws ClassCastException
      // rather than the missing-view exception.
      return new ItemSmartCloudOnlyImageBinding((ConstraintLayout) rootView, imageCloseAd, imvPlay,
          ivAdOnlyImage, smartAdTag, tvAdTag, tvVideoTime);
    }
    // Only a break gets here, and id still holds the absent view's id; the resource name in the
    // form package:type/entry makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
