/*
 * Gives typed access to the activity_column_container layout: its root LinearLayout, a
 * FrameLayout, a Toolbar and the toolbar's title text. inflate builds the tree and passes it to
 * bind. bind takes the root by casting it, checks the three child IDs in order, and calls the
 * private constructor only when all three were found. Otherwise it throws with the resource name
 * of the first absent ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityColumnContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout columncontainerLayout;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityColumnContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout columncontainerLayout, @NonNull FrameLayout flRoot,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.columncontainerLayout = columncontainerLayout;
    this.flRoot = flRoot;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColumnContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; the root is added to it only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ActivityColumnContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_column_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColumnContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because this view is the root; the cast throws ClassCastException
      // before any ID check if the root is not a LinearLayout.
      LinearLayout columncontainerLayout = (LinearLayout) rootView;

      // id is set before each search so the failure branch can report which view was absent; if
      // fl_root is absent, toolbar and tv_toolbar_title are not searched.
      id = R.id.fl_root;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityColumnContainerBinding((LinearLayout) rootView, columncontainerLayout,
          flRoot, toolbar, tvToolbarTitle);
    }
    // Reached only through a break, with id holding the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
