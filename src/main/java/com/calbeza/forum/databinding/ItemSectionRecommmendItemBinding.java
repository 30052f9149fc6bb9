/*
 * Binds the item_section_recommmend_item layout, exposing an image view and a title text under a
 * ConstraintLayout root. Callers get an instance either from inflate, which builds the hierarchy
 * and forwards its root to bind, or by calling bind on an existing view; bind checks the two
 * children in order and throws with the first absent id.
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

public final class ItemSectionRecommmendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so only ImageView members are reachable through this field, whatever
   * subclass the layout declares.
   */
  @NonNull
  public final ImageView simpleDraweeView;

  @NonNull
  public final TextView tvTitle;

  private ItemSectionRecommmendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView simpleDraweeView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.simpleDraweeView = simpleDraweeView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionRecommmendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionRecommmendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section_recommmend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionRecommmendItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.simpleDraweeView;
      ImageView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after both lookups returned non-null; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ItemSectionRecommmendItemBinding((ConstraintLayout) rootView, simpleDraweeView,
          tvTitle);
    }
    // For example, with simpleDraweeView present but tv_title absent, id still holds R.id.tv_title
    // here, and the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
