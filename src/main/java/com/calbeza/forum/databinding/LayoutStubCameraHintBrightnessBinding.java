/*
 * Gives typed access to the two views of the layout_stub_camera_hint_brightness layout, rooted at
 * a ConstraintLayout: inflate builds the tree and passes its root to bind, which looks up
 * guideline and then tv_hint and either builds the binding or throws naming the first missing id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutStubCameraHintBrightnessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout's Guideline is a positioning helper that draws nothing; exposing it lets code
   * change its position at run time.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvHint;

  private LayoutStubCameraHintBrightnessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStubCameraHintBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStubCameraHintBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the ConstraintLayout root; attachment, when asked
    // for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_stub_camera_hint_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStubCameraHintBrightnessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break skips the return and reaches the throw, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new LayoutStubCameraHintBrightnessBinding((ConstraintLayout) rootView, guideline,
          tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
