/*
 * Binds the item_recyclerview layout, whose root is itself a CustomRecyclerView. No child lookup
 * is needed, and getRoot() and recyclerView both return that same view.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CustomRecyclerView;

public final class ItemRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final CustomRecyclerView rootView;

  @NonNull
  public final CustomRecyclerView recyclerView;

  private ItemRecyclerviewBinding(@NonNull CustomRecyclerView rootView,
      @NonNull CustomRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CustomRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, not the inflater, so calling with attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewBinding bind(@NonNull View rootView) {
    // There is no findViewById step here, so there is no missing-ID path. Instead, a null root is
    // rejected explicitly with a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list view itself. A root of any other type fails this cast with
    // ClassCastException.
    CustomRecyclerView recyclerView = (CustomRecyclerView) rootView;

    return new ItemRecyclerviewBinding((CustomRecyclerView) rootView, recyclerView);
  }
}
