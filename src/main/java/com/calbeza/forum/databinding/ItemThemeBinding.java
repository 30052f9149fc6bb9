/*
 * Binds the item_theme layout: a LinearLayout root holding a single SingleLabelTextView. inflate
 * creates the tree and passes the root to bind, which finds that one child by id and either
 * returns an instance or throws naming it.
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
import com.calbeza.forum.wedgit.labelLayout.SingleLabelTextView;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleLabelTextView ltvTheme;

  private ItemThemeBinding(@NonNull LinearLayout rootView,
      @NonNull SingleLabelTextView ltvTheme) {
    this.rootView = rootView;
    this.ltvTheme = ltvTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and false keeps the inflated root as the result passed to
    // bind.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single required view there is one exit from the block: either ltv_theme is found and
    // returned, or the exception names it.
    missingId: {
      id = R.id.ltv_theme;
      SingleLabelTextView ltvTheme = rootView.findViewById(id);
      if (ltvTheme == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemThemeBinding((LinearLayout) rootView, ltvTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
