/*
 * Binds the item_ad_txt_left_image_right layout, whose root is a RelativeLayout, to typed fields:
 * a RoundedImageView, two ImageViews, a RelativeLayout, two TextViews, and one included sub-layout
 * wrapped in SmartCloudAdCommonBottomBinding. The inflate overloads inflate the layout and pass
 * the root to bind. bind checks seven ids in order and builds the instance only when all are
 * found; otherwise it throws NullPointerException carrying the first missing id's resource name.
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

public final class ItemAdTxtLeftImageRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView iconGif;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final SmartCloudAdCommonBottomBinding llBottom;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvTitle;

  private ItemAdTxtLeftImageRightBinding(@NonNull RelativeLayout rootView,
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
  public static ItemAdTxtLeftImageRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdTxtLeftImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params; attaching through the
    // inflater is always off and happens in the branch below instead.
    View root = inflater.inflate(R.layout.item_ad_txt_left_image_right, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; attachToParent true with a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdTxtLeftImageRightBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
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
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      // Built before rl_image, tv_image_num and tv_title are checked, so a failure inside
      // SmartCloudAdCommonBottomBinding.bind surfaces ahead of any of those.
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

      // The root itself is never looked up by id, only cast, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemAdTxtLeftImageRightBinding((RelativeLayout) rootView, iconGif, imvPlay,
          ivImage, binding_llBottom, rlImage, tvImageNum, tvTitle);
    }
    // For example, if imv_play is missing, id holds R.id.imv_play when the break lands here, and
    // the message ends with that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
