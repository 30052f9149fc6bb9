/*
 * Binds the short-video screen layout. Its ConstraintLayout root is stored twice, as rootView and
 * as shortVideoLayout, next to a single FrameLayout child that is found by id. inflate builds the
 * tree and passes it to bind. If that child is absent, bind throws a NullPointerException that
 * names fl_root.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityShortVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ConstraintLayout shortVideoLayout;

  private ActivityShortVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull ConstraintLayout shortVideoLayout) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.shortVideoLayout = shortVideoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching, when
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // This is the only id lookup, so a missing-view failure from this class always reports
      // fl_root.
      id = R.id.fl_root;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      // Root cast without an id check; a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-id exception.
      ConstraintLayout shortVideoLayout = (ConstraintLayout) rootView;

      return new ActivityShortVideoBinding((ConstraintLayout) rootView, flRoot, shortVideoLayout);
    }
    // Only reachable through the break above, so id equals the fl_root id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
