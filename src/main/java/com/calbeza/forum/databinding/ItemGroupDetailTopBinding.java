/*
 * Binds the item_group_detail_top layout, a LinearLayout root with one nested LinearLayout
 * carrying the rl_search_bar id. inflate builds the tree and passes it to bind. bind looks up that
 * single child and returns the binding, or throws naming rl_search_bar.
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
 * Both fields are fixed at construction, which only bind performs.
 */
@SuppressWarnings("all")
public final class ItemGroupDetailTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlSearchBar;

  private ItemGroupDetailTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlSearchBar) {
    this.rootView = rootView;
    this.rlSearchBar = rlSearchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the root being attached. Attachment happens only
    // when the flag is set.
    View root = inflater.inflate(R.layout.item_group_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The view with this id must be a LinearLayout, or the assignment throws ClassCastException.
      // A null result instead leads to the missing-view error.
      id = R.id.rl_search_bar;
      LinearLayout rlSearchBar = rootView.findViewById(id);
      if (rlSearchBar == null) {
        break missingId;
      }

      // The root itself must also be a LinearLayout for this cast to succeed.
      return new ItemGroupDetailTopBinding((LinearLayout) rootView, rlSearchBar);
    }
    // Only one lookup exists, so the message always names rl_search_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
