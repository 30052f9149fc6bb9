/*
 * Wraps the item_photo_see_save_video layout, whose RelativeLayout root holds a cover image, a
 * play icon, a CircleProgressView and a TextureVideoView. The inflate overloads build the tree and
 * pass it to bind, which fetches each child by id in turn and throws naming the first one missing.
 * The root is exposed twice, through getRoot and the rlRoot field.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.listVideo.widget.CircleProgressView;
import com.calbeza.forum.wedgit.listVideo.widget.TextureVideoView;

public final class ItemPhotoSeeSaveVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final TextureVideoView videoviewDisplay;

  private ItemPhotoSeeSaveVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView circleProgressView, @NonNull ImageView imvPlay,
      @NonNull RelativeLayout rlRoot, @NonNull ImageView sdvCover,
      @NonNull TextureVideoView videoviewDisplay) {
    this.rootView = rootView;
    this.circleProgressView = circleProgressView;
    this.imvPlay = imvPlay;
    this.rlRoot = rlRoot;
    this.sdvCover = sdvCover;
    this.videoviewDisplay = videoviewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoSeeSaveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSeeSaveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; addView then attaches it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo_see_save_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSeeSaveVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookups run in declaration order, so id always names the first failing view; if
      // imv_play is absent, id is R.id.imv_play and neither sdv_cover nor videoview_display is
      // searched.
      id = R.id.circleProgressView;
      CircleProgressView circleProgressView = rootView.findViewById(id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      // Needs no null check since it is the root itself, but the cast throws ClassCastException
      // unless the top view is a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.sdv_cover;
      ImageView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.videoview_display;
      // The declared type TextureVideoView is the cast target, so a different view class under
      // videoview_display fails at this assignment.
      TextureVideoView videoviewDisplay = rootView.findViewById(id);
      if (videoviewDisplay == null) {
        break missingId;
      }

      return new ItemPhotoSeeSaveVideoBinding((RelativeLayout) rootView, circleProgressView,
          imvPlay, rlRoot, sdvCover, videoviewDisplay);
    }
    // Only a break reaches here; the id's resource name makes the message readable instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
