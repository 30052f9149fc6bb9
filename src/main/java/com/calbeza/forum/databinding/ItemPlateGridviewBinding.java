/*
 * Binds the item_plate_gridview layout, whose top view is itself a SquareGridView, with no
 * children looked up. Both inflate overloads end in bind, which only checks the root for null and
 * casts it.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.SquareGridView;

public final class ItemPlateGridviewBinding implements ViewBinding {

  @NonNull
  private final SquareGridView rootView;

  @NonNull
  public final SquareGridView gridview;

  private ItemPlateGridviewBinding(@NonNull SquareGridView rootView,
      @NonNull SquareGridView gridview) {
    this.rootView = rootView;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public SquareGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plate_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateGridviewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root gets its own
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // gridview and rootView are the same object; a root of any other type throws
    // ClassCastException here.
    SquareGridView gridview = (SquareGridView) rootView;

    return new ItemPlateGridviewBinding((SquareGridView) rootView, gridview);
  }
}
