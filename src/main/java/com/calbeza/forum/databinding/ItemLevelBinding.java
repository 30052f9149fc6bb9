/*
 * Binds the item_level layout, whose root is a ClassifyLinearLayout, exposing that root both
 * through getRoot and as llRoot. With no child views to look up, bind only checks for null and
 * casts.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.ClassifyLinearLayout;

public final class ItemLevelBinding implements ViewBinding {
  @NonNull
  private final ClassifyLinearLayout rootView;

  /**
   * Same object as rootView; there is no separate child.
   */
  @NonNull
  public final ClassifyLinearLayout llRoot;

  private ItemLevelBinding(@NonNull ClassifyLinearLayout rootView,
      @NonNull ClassifyLinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public ClassifyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelBinding bind(@NonNull View rootView) {
    // This layout has no children to find, so the null check is the only guard before the cast. A
    // root that is not a ClassifyLinearLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ClassifyLinearLayout llRoot = (ClassifyLinearLayout) rootView;

    return new ItemLevelBinding((ClassifyLinearLayout) rootView, llRoot);
  }
}
