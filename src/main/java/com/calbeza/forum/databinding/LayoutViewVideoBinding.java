/*
 * Binds layout_view_video, a RelativeLayout root with two required ImageViews. bind looks up
 * imv_play and then imv_video_thumb, and builds the binding only when both exist; otherwise it
 * throws a NullPointerException naming the first one not found.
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

public final class LayoutViewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView imvVideoThumb;

  private LayoutViewVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvPlay,
      @NonNull ImageView imvVideoThumb) {
    this.rootView = rootView;
    this.imvPlay = imvPlay;
    this.imvVideoThumb = imvVideoThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own RelativeLayout, which bind
    // casts. The view is added to parent afterwards only when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewVideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // If imv_play is missing, the block exits with id still R.id.imv_play, and imv_video_thumb is
    // never searched.
    missingId: {
      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(R.id.imv_play);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.imv_video_thumb;
      ImageView imvVideoThumb = rootView.findViewById(R.id.imv_video_thumb);
      if (imvVideoThumb == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a RelativeLayout is detected only
      // after both lookups pass.
      return new LayoutViewVideoBinding((RelativeLayout) rootView, imvPlay, imvVideoThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
