/*
 * Binds activity_home_hot, a LinearLayout root that holds a FrameLayout container and an included
 * toolbar layout. bind finds the container and reuses the root as homeHotLayout. It then finds the
 * toolbar's root view and hands it to BaseToolbarBinding.bind, storing the result as a nested
 * binding instead of a plain view. A missing container or toolbar id ends in a
 * NullPointerException that names that id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityHomeHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout homeHotLayout;

  /**
   * A binding rather than a view; callers reach the toolbar's own children through it.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  private ActivityHomeHotBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout homeHotLayout,
      @NonNull BaseToolbarBinding toolbar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.homeHotLayout = homeHotLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's root comes back; the optional addView below attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so this field can never be the missing
      // one.
      LinearLayout homeHotLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      // Looked up as a plain View because the toolbar's inner views are resolved by
      // BaseToolbarBinding.bind, not here; only the absence of this view triggers the break.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown inside BaseToolbarBinding.bind propagates out of this method
      // unchanged.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      return new ActivityHomeHotBinding((LinearLayout) rootView, flContainer, homeHotLayout,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
