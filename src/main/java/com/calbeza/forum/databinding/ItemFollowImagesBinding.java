/*
 * Gives typed access to the views of the item_follow_images layout, whose root must be a
 * LinearLayout. The inflate methods inflate the layout and hand the root to bind, which resolves
 * six child IDs in order and reuses the root itself for one field. bind returns a binding whose
 * fields are all non-null, or throws for the first ID it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.FrescoCirclePicCoverView;

/**
 * Instances are created only by bind, so callers use inflate or bind rather than a constructor.
 */
public final class ItemFollowImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final FrescoCirclePicCoverView fcpCover;

  @NonNull
  public final ImageView ivGifIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final ImageView sdvContent;

  @NonNull
  public final TextView tvCount;

  /**
   * bind passes the same root object as both rootView and llContent.
   */
  private ItemFollowImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clImage, @NonNull FrescoCirclePicCoverView fcpCover,
      @NonNull ImageView ivGifIcon, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlCount, @NonNull ImageView sdvContent, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.fcpCover = fcpCover;
    this.ivGifIcon = ivGifIcon;
    this.llContent = llContent;
    this.rlCount = rlCount;
    this.sdvContent = sdvContent;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true, the parent must not be null, because
   * the root is added with parent.addView.
   */
  @NonNull
  public static ItemFollowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_follow_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowImagesBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_image;
      ConstraintLayout clImage = rootView.findViewById(id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.fcp_cover;
      FrescoCirclePicCoverView fcpCover = rootView.findViewById(id);
      if (fcpCover == null) {
        break missingId;
      }

      id = R.id.iv_gif_icon;
      ImageView ivGifIcon = rootView.findViewById(id);
      if (ivGifIcon == null) {
        break missingId;
      }

      // llContent is the root itself rather than a lookup, so it needs no null check. The cast
      // runs before the remaining lookups, so a root that is not a LinearLayout throws a
      // ClassCastException even if later IDs are also missing.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rl_count;
      RelativeLayout rlCount = rootView.findViewById(id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.sdv_content;
      ImageView sdvContent = rootView.findViewById(id);
      if (sdvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      return new ItemFollowImagesBinding((LinearLayout) rootView, clImage, fcpCover, ivGifIcon,
          llContent, rlCount, sdvContent, tvCount);
    }
    // For example, if cl_image, fcp_cover and iv_gif_icon are found but rl_count is not, id is
    // still R.id.rl_count and the exception message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
