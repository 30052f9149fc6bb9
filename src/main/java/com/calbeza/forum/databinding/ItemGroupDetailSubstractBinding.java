/*
 * Exposes the LinearLayout root of the item_group_detail_substract layout as a typed binding. The
 * layout has no child views with ids, so bind just guards and casts the root.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * The root is the only reference this binding stores.
 */
@SuppressWarnings("all")
public final class ItemGroupDetailSubstractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemGroupDetailSubstractBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDetailSubstractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailSubstractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching applies the parent's layout params.
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_group_detail_substract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailSubstractBinding bind(@NonNull View rootView) {
    // The explicit null check matters because casting null would quietly produce a binding with no
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ItemGroupDetailSubstractBinding((LinearLayout) rootView);
  }
}
