/*
 * Binds the activity_guide layout, whose root must be a RelativeLayout, to four typed child views:
 * an ImageButton, a LinearLayout, a SurfaceView and a ViewPager. inflate builds the tree from the
 * layout resource and passes it to bind. bind looks each view up under the root and either returns
 * a binding that holds all four or throws an exception naming the first missing id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnEnter;

  @NonNull
  public final LinearLayout llGuidePoints;

  @NonNull
  public final SurfaceView surfaceview;

  @NonNull
  public final ViewPager viewpager;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnEnter,
      @NonNull LinearLayout llGuidePoints, @NonNull SurfaceView surfaceview,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.llGuidePoints = llGuidePoints;
    this.surfaceview = surfaceview;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned root is the layout's own. parent only supplies
    // layout params, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits by break on the first null lookup, leaving id set to that view's
    // id. The order is btn_enter, llGuidePoints, surfaceview, viewpager, so if only viewpager is
    // absent the message names viewpager.
    missingId: {
      id = R.id.btn_enter;
      ImageButton btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.llGuidePoints;
      LinearLayout llGuidePoints = rootView.findViewById(id);
      if (llGuidePoints == null) {
        break missingId;
      }

      id = R.id.surfaceview;
      // If the view under this id is not a SurfaceView, the typed assignment throws
      // ClassCastException rather than breaking out.
      SurfaceView surfaceview = rootView.findViewById(id);
      if (surfaceview == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all four
      // children were found.
      return new ActivityGuideBinding((RelativeLayout) rootView, btnEnter, llGuidePoints,
          surfaceview, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
