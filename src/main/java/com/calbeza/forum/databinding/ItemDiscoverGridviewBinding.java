/*
 * Binds the item_discover_gridview layout, a LinearLayout root with a TextView under name, a
 * RecyclerView, and two plain Views under view_top_divider and view_top_divider_line. inflate
 * builds the tree and passes it to bind, which resolves the four children by id in order and
 * returns a holder of final references. A missing child stops bind with a NullPointerException
 * naming that child's resource.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemDiscoverGridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as View, as is viewTopDividerLine, so any view class under these ids satisfies bind.
   */
  @NonNull
  public final View viewTopDivider;

  @NonNull
  public final View viewTopDividerLine;

  private ItemDiscoverGridviewBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull RecyclerView recyclerView, @NonNull View viewTopDivider,
      @NonNull View viewTopDividerLine) {
    this.rootView = rootView;
    this.name = name;
    this.recyclerView = recyclerView;
    this.viewTopDivider = viewTopDivider;
    this.viewTopDividerLine = viewTopDividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discover_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverGridviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // For example, if view_top_divider is absent, name and recyclerView resolve, the third check
    // breaks, and the message names view_top_divider.
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_top_divider;
      View viewTopDivider = rootView.findViewById(id);
      if (viewTopDivider == null) {
        break missingId;
      }

      id = R.id.view_top_divider_line;
      View viewTopDividerLine = rootView.findViewById(id);
      if (viewTopDividerLine == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups pass, so a missing child is
      // reported before a wrong root type.
      return new ItemDiscoverGridviewBinding((LinearLayout) rootView, name, recyclerView,
          viewTopDivider, viewTopDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
