/*
 * Binds the item_recycleview_list layout, a FrameLayout root holding a RecyclerView that bind
 * finds by ID. Here the list is a child rather than the root, so bind can fail, and it reports the
 * missing ID by resource name.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemRecycleviewListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This view is a child of the FrameLayout root, not the root itself, so getRoot() and
   * recyclerView are distinct views.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemRecycleviewListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycleview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleviewListBinding bind(@NonNull View rootView) {
    int id;
    // A break here leaves id at R.id.recyclerView, the only ID looked up, so any failure names
    // that view.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout. This cast runs only after the RecyclerView has been found.
      return new ItemRecycleviewListBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
