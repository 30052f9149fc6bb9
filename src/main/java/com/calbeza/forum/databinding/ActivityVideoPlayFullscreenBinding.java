/*
 * Binds the views of the activity_video_play_fullscreen layout into one object of typed, non-null
 * fields. Callers either inflate the layout through inflate, which always ends in bind, or pass an
 * already inflated tree to bind directly. bind looks up each required id in a fixed order. It then
 * either builds the binding or throws naming the first id it could not find, so a returned binding
 * has every field set. The root must be a RelativeLayout, and it is exposed both through getRoot
 * and through rlRootVideoFullscreen.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.listVideo.widget.CircleProgressView;
import com.calbeza.forum.wedgit.playvideo.AliyunRenderView;

public final class ActivityVideoPlayFullscreenBinding implements ViewBinding {
  /**
   * Returned by getRoot, and holds the same object as rlRootVideoFullscreen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backVideoFullscreen;

  @NonNull
  public final ImageView coverVideoFullscreen;

  @NonNull
  public final TextView durationTvVideoFullscreen;

  @NonNull
  public final ImageView ivPlayVideoFullscreen;

  @NonNull
  public final ImageView landVideoFullscreen;

  @NonNull
  public final CircleProgressView progressVideoFullscreen;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it is the same instance
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRootVideoFullscreen;

  @NonNull
  public final RelativeLayout rlSeekVideoFullscreen;

  @NonNull
  public final AppCompatSeekBar seekVideoFullscreen;

  @NonNull
  public final AliyunRenderView videoviewVideoFullscreen;

  private ActivityVideoPlayFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backVideoFullscreen, @NonNull ImageView coverVideoFullscreen,
      @NonNull TextView durationTvVideoFullscreen, @NonNull ImageView ivPlayVideoFullscreen,
      @NonNull ImageView landVideoFullscreen, @NonNull CircleProgressView progressVideoFullscreen,
      @NonNull RelativeLayout rlRootVideoFullscreen, @NonNull RelativeLayout rlSeekVideoFullscreen,
      @NonNull AppCompatSeekBar seekVideoFullscreen,
      @NonNull AliyunRenderView videoviewVideoFullscreen) {
    this.rootView = rootView;
    this.backVideoFullscreen = backVideoFullscreen;
    this.coverVideoFullscreen = coverVideoFullscreen;
    this.durationTvVideoFullscreen = durationTvVideoFullscreen;
    this.ivPlayVideoFullscreen = ivPlayVideoFullscreen;
    this.landVideoFullscreen = landVideoFullscreen;
    this.progressVideoFullscreen = progressVideoFullscreen;
    this.rlRootVideoFullscreen = rlRootVideoFullscreen;
    this.rlSeekVideoFullscreen = rlSeekVideoFullscreen;
    this.seekVideoFullscreen = seekVideoFullscreen;
    this.videoviewVideoFullscreen = videoviewVideoFullscreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot to a container
    // or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type, but
    // attachToRoot is false so the returned view is the layout root, not the parent; bind needs
    // that root. When attachToParent is true the parent must be non-null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_video_play_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayFullscreenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is declared outside this labelled block so it stays in scope for the throw below after
    // any break.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one reached is
      // reported.
      id = R.id.back_video_fullscreen;
      RelativeLayout backVideoFullscreen = rootView.findViewById(id);
      if (backVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.cover_video_fullscreen;
      ImageView coverVideoFullscreen = rootView.findViewById(id);
      if (coverVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.durationTv_video_fullscreen;
      TextView durationTvVideoFullscreen = rootView.findViewById(id);
      if (durationTvVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play_video_fullscreen;
      ImageView ivPlayVideoFullscreen = rootView.findViewById(id);
      if (ivPlayVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.land_video_fullscreen;
      ImageView landVideoFullscreen = rootView.findViewById(id);
      if (landVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.progress_video_fullscreen;
      CircleProgressView progressVideoFullscreen = rootView.findViewById(id);
      if (progressVideoFullscreen == null) {
        break missingId;
      }

      // Taken by cast rather than findViewById; a root of another type throws ClassCastException
      // here instead of the missing-view error, but only after the six checks above pass.
      RelativeLayout rlRootVideoFullscreen = (RelativeLayout) rootView;

      id = R.id.rl_seek_video_fullscreen;
      RelativeLayout rlSeekVideoFullscreen = rootView.findViewById(id);
      if (rlSeekVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.seek_video_fullscreen;
      AppCompatSeekBar seekVideoFullscreen = rootView.findViewById(id);
      if (seekVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.videoview_video_fullscreen;
      // The lookup is typed by assignment, so a view with this id of another class fails with
      // ClassCastException rather than being reported as missing.
      AliyunRenderView videoviewVideoFullscreen = rootView.findViewById(id);
      if (videoviewVideoFullscreen == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ActivityVideoPlayFullscreenBinding((RelativeLayout) rootView,
          backVideoFullscreen, coverVideoFullscreen, durationTvVideoFullscreen,
          ivPlayVideoFullscreen, landVideoFullscreen, progressVideoFullscreen,
          rlRootVideoFullscreen, rlSeekVideoFullscreen, seekVideoFullscreen,
          videoviewVideoFullscreen);
    }
    // Example: if cover_video_fullscreen is absent, back_video_fullscreen passes, the break leaves
    // id at R.id.cover_video_fullscreen, and the message ends with that id's full resource name in
    // package:id/cover_video_fullscreen form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
