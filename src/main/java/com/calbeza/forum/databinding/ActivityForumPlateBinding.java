/*
 * Binds the activity_forum_plate layout, exposing its root FrameLayout both through getRoot and as
 * the public flContainer field, which hold the same object. Either inflate overload creates the
 * tree and passes the root to bind. bind does no child lookups, so it can only fail on a null root
 * or one that is not a FrameLayout.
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

import java.util.Objects;

public final class ActivityForumPlateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityForumPlateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflated root, not parent, goes to bind; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_forum_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumPlateBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException carrying the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The container is the root itself, so no findViewById is needed; a root of another type
    // throws ClassCastException.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ActivityForumPlateBinding((FrameLayout) rootView, flContainer);
  }
}
