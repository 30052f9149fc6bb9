/*
 * Binds the item_push_mixed layout: a ConstraintLayout root with an ImageView and a TextView
 * child. inflate creates the tree from the layout resource, and bind resolves both children by ID
 * into typed fields that callers use in place of repeated findViewById calls.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemPushMixedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rivCover;

  @NonNull
  public final TextView tvTitle;

  private ItemPushMixedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView rivCover,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rivCover = rivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushMixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushMixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent after inflation but before binding. When attachToParent is true,
    // the returned binding's root is therefore already inside the parent.
    View root = inflater.inflate(R.layout.item_push_mixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushMixedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run riv_cover first, then tv_title. A break keeps the ID of whichever view was
    // missing, for the error message below.
    missingId: {
      id = R.id.riv_cover;
      ImageView rivCover = rootView.findViewById(id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPushMixedBinding((ConstraintLayout) rootView, rivCover, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
