/*
 * Holds typed references to the LinearLayout root of the item_contacts_top layout, its ImageView
 * icon_search and the LinearLayout rl_searchbar. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up both ids in order and either returns the holder or throws,
 * naming the first one missing.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemContactsTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final LinearLayout rlSearchbar;

  private ItemContactsTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconSearch,
      @NonNull LinearLayout rlSearchbar) {
    this.rootView = rootView;
    this.iconSearch = iconSearch;
    this.rlSearchbar = rlSearchbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the layout are not applied, and the
    // view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contacts_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsTopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // icon_search is checked before rl_searchbar, so if both are missing the message names
      // icon_search.
      id = R.id.icon_search;
      ImageView iconSearch = rootView.findViewById(id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.rl_searchbar;
      LinearLayout rlSearchbar = rootView.findViewById(id);
      if (rlSearchbar == null) {
        break missingId;
      }

      // Both children must exist, and rootView must be a LinearLayout, or ClassCastException is
      // thrown here.
      return new ItemContactsTopBinding((LinearLayout) rootView, iconSearch, rlSearchbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
