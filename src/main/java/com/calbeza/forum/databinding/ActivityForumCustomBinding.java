/*
 * Binds the activity_forum_custom layout, whose root FrameLayout is the only view exposed:
 * flContainer and getRoot return the same object. inflate builds the tree and hands the root to
 * bind. bind performs no id lookups, so a missing child cannot make it fail.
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

public final class ActivityForumCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityForumCustomBinding(@NonNull FrameLayout rootView,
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
  public static ActivityForumCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the FrameLayout root itself reaches bind; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forum_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumCustomBinding bind(@NonNull View rootView) {
    // The only check bind makes; a null root throws NullPointerException with the message rootView
    // before any cast.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the root is not a FrameLayout.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ActivityForumCustomBinding((FrameLayout) rootView, flContainer);
  }
}
