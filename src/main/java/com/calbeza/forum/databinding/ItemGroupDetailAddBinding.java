/*
 * Wraps the item_group_detail_add layout, whose LinearLayout root is the only view it exposes.
 * inflate and bind differ from a bare cast only in the explicit null check on the root.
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
 * The class holds no child fields, only the root.
 */
@SuppressWarnings("all")
public final class ItemGroupDetailAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemGroupDetailAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDetailAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately from inflation, so a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.item_group_detail_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailAddBinding bind(@NonNull View rootView) {
    // A null cast would not throw, so this check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root type is fixed to LinearLayout; any other type throws ClassCastException.
    return new ItemGroupDetailAddBinding((LinearLayout) rootView);
  }
}
