/*
 * Wraps the focus_indicator layout, whose root is a FocusIndicatorRotateLayout, and exposes that
 * root and the child with ID focus_view as final fields. Either inflate overload builds the view
 * tree and passes its root to bind, which finds the child or throws if it is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.livelib.view.FocusIndicatorRotateLayout;

public final class FocusIndicatorBinding implements ViewBinding {
  @NonNull
  private final FocusIndicatorRotateLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself and does not search for it.
   */
  @NonNull
  public final FocusIndicatorRotateLayout focusLayout;

  @NonNull
  public final View focusView;

  private FocusIndicatorBinding(@NonNull FocusIndicatorRotateLayout rootView,
      @NonNull FocusIndicatorRotateLayout focusLayout, @NonNull View focusView) {
    this.rootView = rootView;
    this.focusLayout = focusLayout;
    this.focusView = focusView;
  }

  @Override
  @NonNull
  public FocusIndicatorRotateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false keeps the
    // view detached so the returned root is the layout's own root and not parent.
    View root = inflater.inflate(R.layout.focus_indicator, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusIndicatorBinding bind(@NonNull View rootView) {
    // A root of any other type fails here with ClassCastException before any child lookup.
    FocusIndicatorRotateLayout focusLayout = (FocusIndicatorRotateLayout) rootView;

    View focusView = rootView.findViewById(R.id.focus_view);
    if (focusView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.focus_view)));
    }

    return new FocusIndicatorBinding((FocusIndicatorRotateLayout) rootView, focusLayout, focusView);
  }
}
