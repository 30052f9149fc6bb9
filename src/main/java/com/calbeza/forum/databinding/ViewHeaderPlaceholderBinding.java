/*
 * Binds the view_header_placeholder layout, whose root is a single plain View. bind checks for
 * null and stores that view both as the root and as vBottomGradient, so the two fields refer to
 * the same object.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ViewHeaderPlaceholderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vBottomGradient;

  private ViewHeaderPlaceholderBinding(@NonNull View rootView, @NonNull View vBottomGradient) {
    this.rootView = rootView;
    this.vBottomGradient = vBottomGradient;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so inflate returns the root View itself. Attaching requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_header_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast to View cannot fail. vBottomGradient is simply the root, so it accepts a root of
    // any view class.
    View vBottomGradient = (View) rootView;

    return new ViewHeaderPlaceholderBinding(rootView, vBottomGradient);
  }
}
