/*
 * Binds layout_floatview: a FrameLayout root that also serves as layoutFloatview, with a close
 * ImageView, a ProgressBar and a SurfaceView. inflate creates the tree. bind looks up the three
 * child ids, takes the root for layoutFloatview, and throws a NullPointerException naming the
 * first id not found.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutFloatviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeFloatview;

  /**
   * The same instance as rootView; bind assigns it from the root without any id lookup.
   */
  @NonNull
  public final FrameLayout layoutFloatview;

  @NonNull
  public final ProgressBar progressFloatview;

  /**
   * A SurfaceView field, so a view of another class under videoView_floatview fails with
   * ClassCastException when assigned.
   */
  @NonNull
  public final SurfaceView videoViewFloatview;

  private LayoutFloatviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeFloatview,
      @NonNull FrameLayout layoutFloatview, @NonNull ProgressBar progressFloatview,
      @NonNull SurfaceView videoViewFloatview) {
    this.rootView = rootView;
    this.closeFloatview = closeFloatview;
    this.layoutFloatview = layoutFloatview;
    this.progressFloatview = progressFloatview;
    this.videoViewFloatview = videoViewFloatview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only shapes the root's layout params; the addView below attaches it.
    View root = inflater.inflate(R.layout.layout_floatview, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // For example, with close_floatview found but progress_floatview absent, the break leaves id
    // at progress_floatview, and the SurfaceView is never searched.
    missingId: {
      id = R.id.close_floatview;
      ImageView closeFloatview = rootView.findViewById(id);
      if (closeFloatview == null) {
        break missingId;
      }

      // Taken from the root between two lookups, with no null check, since the root is the
      // argument itself; the cast fails if the root is not a FrameLayout.
      FrameLayout layoutFloatview = (FrameLayout) rootView;

      id = R.id.progress_floatview;
      ProgressBar progressFloatview = rootView.findViewById(id);
      if (progressFloatview == null) {
        break missingId;
      }

      id = R.id.videoView_floatview;
      SurfaceView videoViewFloatview = rootView.findViewById(id);
      if (videoViewFloatview == null) {
        break missingId;
      }

      // The root is cast again for rootView, so it and layoutFloatview are the same object.
      return new LayoutFloatviewBinding((FrameLayout) rootView, closeFloatview, layoutFloatview,
          progressFloatview, videoViewFloatview);
    }
    // Names the missing view using the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
