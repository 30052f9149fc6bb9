/*
 * Binds the publish_view_video_item layout. inflate creates a RelativeLayout tree, and bind
 * resolves the circle progress view, the play image, the cover image and the render view by id,
 * throwing on the first one that is absent. The returned object holds those children plus the
 * root, which appears both through getRoot and as rlRoot, so callers work with one object instead
 * of repeated lookups.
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
import com.calbeza.forum.wedgit.playvideo.AliyunRenderView;

public final class PublishViewVideoItemBinding implements ViewBinding {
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
  public final AliyunRenderView videoviewDisplay;

  private PublishViewVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView circleProgressView, @NonNull ImageView imvPlay,
      @NonNull RelativeLayout rlRoot, @NonNull ImageView sdvCover,
      @NonNull AliyunRenderView videoviewDisplay) {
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
  public static PublishViewVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach; the result is detached,
    // and its root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishViewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by the explicit addView below rather than by the inflater, so
    // a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.publish_view_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishViewVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: circleProgressView, imv_play, sdv_cover, then
    // videoview_display. If sdv_cover is absent, for example, the message names sdv_cover even
    // though the first two were found.
    missingId: {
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

      // rlRoot is the root view itself rather than a child lookup, so it needs no null check; the
      // cast fails if the layout root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.sdv_cover;
      ImageView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.videoview_display;
      AliyunRenderView videoviewDisplay = rootView.findViewById(id);
      if (videoviewDisplay == null) {
        break missingId;
      }

      return new PublishViewVideoItemBinding((RelativeLayout) rootView, circleProgressView, imvPlay,
          rlRoot, sdvCover, videoviewDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
