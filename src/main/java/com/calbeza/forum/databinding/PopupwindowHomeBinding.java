/*
 * Binds popupwindow_home, a ScrollView root containing a RecyclerView, a DragRecyclerView and a
 * TextView, to typed fields. inflate builds the tree and optionally adds it to a parent before
 * calling bind. bind resolves the three children in order and throws at the first that is missing.
 * getRoot returns the ScrollView, so callers can use it directly.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.miterix.recyclerview_drag.DragRecyclerView;

public final class PopupwindowHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView rvAllCol;

  @NonNull
  public final DragRecyclerView rvContent;

  @NonNull
  public final TextView tvMore;

  private PopupwindowHomeBinding(@NonNull ScrollView rootView, @NonNull RecyclerView rvAllCol,
      @NonNull DragRecyclerView rvContent, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvAllCol = rvAllCol;
    this.rvContent = rvContent;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here. When attachToParent is true, the
    // explicit addView below attaches the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookup order is rv_all_col, rv_content, tv_more; id is updated before each lookup so the
      // error names the first absent view.
      id = R.id.rv_all_col;
      RecyclerView rvAllCol = rootView.findViewById(id);
      if (rvAllCol == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // The declared type DragRecyclerView determines the cast of the generic findViewById result.
      // A view with this ID of another class fails with a ClassCastException.
      DragRecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new PopupwindowHomeBinding((ScrollView) rootView, rvAllCol, rvContent, tvMore);
    }
    // Reached only by a break, so id identifies the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
