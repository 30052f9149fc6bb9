/*
 * Wraps the activity_password_login layout. Its FrameLayout root also serves as loginLayout, and
 * the binding holds the fl_container view as a WindowInsertFrameLayout. inflate builds the tree
 * and passes it to bind, which does a single ID lookup. If fl_container is absent, bind throws
 * NullPointerException naming it; otherwise it returns the binding.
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
import com.calbeza.forum.wedgit.WindowInsertFrameLayout;

public final class ActivityPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WindowInsertFrameLayout flContainer;

  /**
   * Same object as rootView: bind assigns the root to it instead of searching for an ID.
   */
  @NonNull
  public final FrameLayout loginLayout;

  private ActivityPasswordLoginBinding(@NonNull FrameLayout rootView,
      @NonNull WindowInsertFrameLayout flContainer, @NonNull FrameLayout loginLayout) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.loginLayout = loginLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported after the block.
    int id;
    missingId: {
      id = R.id.fl_container;
      WindowInsertFrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after fl_container has
      // been found.
      FrameLayout loginLayout = (FrameLayout) rootView;

      return new ActivityPasswordLoginBinding((FrameLayout) rootView, flContainer, loginLayout);
    }
    // Only the fl_container lookup can break out of the block, so id can hold nothing else at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
