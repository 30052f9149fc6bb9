/*
 * Gives typed access to the views of the activity_video_play layout, whose root must be a
 * RelativeLayout. The inflate overloads build the tree and end in bind. bind finds four required
 * children by id, reuses the root as rlRoot and passes everything to the private constructor;
 * otherwise it throws a NullPointerException that names the first absent id.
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

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final ImageView imvPlay;

  /**
   * Same object as rootView, because bind assigns the root itself here.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final AliyunRenderView videoviewDisplay;

  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so addView below does any attaching. Passing attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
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

      // Sits between lookups but needs no id or null check, since it is the root. The cast throws
      // ClassCastException if the root is of another type.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.sdv_cover;
      ImageView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.videoview_display;
      // Must be the project's AliyunRenderView class or a subclass of it, since the generic
      // findViewById casts on assignment.
      AliyunRenderView videoviewDisplay = rootView.findViewById(id);
      if (videoviewDisplay == null) {
        break missingId;
      }

      return new ActivityVideoPlayBinding((RelativeLayout) rootView, circleProgressView, imvPlay,
          rlRoot, sdvCover, videoviewDisplay);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // missing sdv_cover is named in the message by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
