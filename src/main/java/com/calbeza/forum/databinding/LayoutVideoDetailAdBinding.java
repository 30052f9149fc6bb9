/*
 * Binds layout_video_detail_ad, whose FrameLayout root holds one required child FrameLayout. With
 * a single child to check, bind tests it directly instead of using a labeled block, then wraps the
 * root and the child in a binding whose fields are all final.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutVideoDetailAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVideoDetailAd;

  /**
   * Same object as the root: bind assigns the cast rootView instead of searching by id.
   */
  @NonNull
  public final FrameLayout rootVideoDetailAd;

  private LayoutVideoDetailAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVideoDetailAd, @NonNull FrameLayout rootVideoDetailAd) {
    this.rootView = rootView;
    this.flVideoDetailAd = flVideoDetailAd;
    this.rootVideoDetailAd = rootVideoDetailAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoDetailAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoDetailAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_detail_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoDetailAdBinding bind(@NonNull View rootView) {
    // Null here means no view under rootView carries fl_video_detail_ad; a view of another type
    // throws ClassCastException at the cast.
    FrameLayout flVideoDetailAd = (FrameLayout) rootView.findViewById(R.id.fl_video_detail_ad);
    if (flVideoDetailAd == null) {
      // Uses the constant directly, since this is the only lookup that can fail.
      String missingId = rootView.getResources().getResourceName(R.id.fl_video_detail_ad);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    FrameLayout rootVideoDetailAd = (FrameLayout) rootView;

    return new LayoutVideoDetailAdBinding((FrameLayout) rootView, flVideoDetailAd,
        rootVideoDetailAd);
  }
}
