/*
 * Binds the fragment_guide_surfaceview layout, a LinearLayout root with one SurfaceView, to typed
 * fields. Inflating loads the layout and passes the root to bind, which finds the surface by id
 * and builds the holder, or throws a NullPointerException naming surfaceview when the layout lacks
 * it. getRoot returns the root for the caller to display.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class FragmentGuideSurfaceviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single bound child; callers reach the surface through this field rather than by their own
   * id lookup.
   */
  @NonNull
  public final SurfaceView surfaceview;

  private FragmentGuideSurfaceviewBinding(@NonNull LinearLayout rootView,
                                          @NonNull SurfaceView surfaceview) {
    this.rootView = rootView;
    this.surfaceview = surfaceview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideSurfaceviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideSurfaceviewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
    // Inflation never attaches by itself; the parent is used only for layout params, and addView
    // below attaches when requested.
    View root = inflater.inflate(R.layout.fragment_guide_surfaceview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideSurfaceviewBinding bind(@NonNull View rootView) {
    int id;
    // A null result for surfaceview breaks out of this block to the error path with id still set
    // to that id.
    missingId: {
      id = R.id.surfaceview;
      SurfaceView surfaceview = rootView.findViewById(id);
      if (surfaceview == null) {
        break missingId;
      }

      return new FragmentGuideSurfaceviewBinding((LinearLayout) rootView, surfaceview);
    }
    // Only surfaceview can be missing here, so the message always names that entry's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
