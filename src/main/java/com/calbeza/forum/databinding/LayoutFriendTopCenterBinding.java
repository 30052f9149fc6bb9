/*
 * Binds layout_friend_top_center by resolving an ImageView and a Material TabLayout by id under a
 * RelativeLayout root. inflate builds the tree and calls bind. bind returns a binding only when
 * both ids are found, and otherwise throws a NullPointerException naming the first one missing.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.R;

public final class LayoutFriendTopCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRedCircle;

  /**
   * Typed as the Material TabLayout; a view of another class under tabLayout fails the cast on
   * assignment with ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayout;

  private LayoutFriendTopCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRedCircle, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.ivRedCircle = ivRedCircle;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFriendTopCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; getRoot must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendTopCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_friend_top_center, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendTopCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // For example, with iv_red_circle present and tabLayout absent, the second check breaks, and
    // the message names tabLayout.
    missingId: {
      id = R.id.iv_red_circle;
      ImageView ivRedCircle = rootView.findViewById(id);
      if (ivRedCircle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutFriendTopCenterBinding((RelativeLayout) rootView, ivRedCircle, tabLayout);
    }
    // Reached only through a break, so the resource name is that of the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
