/*
 * Binds the item_ad_image_left_txt_right layout, a RelativeLayout holding an image area, play
 * icon, GIF icon, image count and title, plus an included bottom bar. bind looks up the IDs in
 * order and, once ll_bottom is found, wraps it in SmartCloudAdCommonBottomBinding, so llBottom is
 * a nested binding rather than a raw View. A missing ID stops bind and is named in the thrown
 * NullPointerException; inflate always goes through bind.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAdImageLeftTxtRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView iconGif;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView ivImage;

  /**
   * Holds the child binding for the included bottom bar; its views are reached through this
   * object.
   */
  @NonNull
  public final SmartCloudAdCommonBottomBinding llBottom;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvTitle;

  private ItemAdImageLeftTxtRightBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView iconGif, @NonNull ImageView imvPlay, @NonNull ImageView ivImage,
      @NonNull SmartCloudAdCommonBottomBinding llBottom, @NonNull RelativeLayout rlImage,
      @NonNull TextView tvImageNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconGif = iconGif;
    this.imvPlay = imvPlay;
    this.ivImage = ivImage;
    this.llBottom = llBottom;
    this.rlImage = rlImage;
    this.tvImageNum = tvImageNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdImageLeftTxtRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdImageLeftTxtRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so the returned view is the item root; attaching, if
    // requested, happens by hand below.
    View root = inflater.inflate(R.layout.item_ad_image_left_txt_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdImageLeftTxtRightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each break leaves id naming the absent view, so the error
    // reports the first one missing.
    missingId: {
      id = R.id.icon_gif;
      RoundedImageView iconGif = rootView.findViewById(id);
      if (iconGif == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // Looked up as a plain View because only its own binding class knows the included layout's
      // children.
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      // This nested bind runs before rl_image and the later IDs are checked, so anything it throws
      // surfaces ahead of their checks.
      SmartCloudAdCommonBottomBinding binding_llBottom = SmartCloudAdCommonBottomBinding.bind(llBottom);

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_image_num;
      TextView tvImageNum = rootView.findViewById(id);
      if (tvImageNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout root; the nested bottom binding is passed in place of
      // the raw ll_bottom view.
      return new ItemAdImageLeftTxtRightBinding((RelativeLayout) rootView, iconGif, imvPlay, ivImage,
          binding_llBottom, rlImage, tvImageNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
