/*
 * Binds the item_country_top layout, a LinearLayout root holding an ImageView under icon_search
 * and a LinearLayout under rl_searchbar. Both inflate methods end in bind, which looks up the two
 * children by id in a fixed order and wraps them with the root. A caller that already has the
 * inflated view can call bind itself.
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

public final class ItemCountryTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final LinearLayout rlSearchbar;

  private ItemCountryTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconSearch,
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
  public static ItemCountryTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country_top, parent, false);
    // With attachToParent true the parent must be non-null. The one-argument inflate only ever
    // passes null together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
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

      // The root is cast to LinearLayout only after both lookups succeed. A missing child is
      // therefore reported by the NullPointerException below before a wrong root type could raise
      // ClassCastException.
      return new ItemCountryTopBinding((LinearLayout) rootView, iconSearch, rlSearchbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
