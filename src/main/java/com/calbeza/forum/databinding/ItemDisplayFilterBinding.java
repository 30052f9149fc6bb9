/*
 * Binds the item_display_filter layout, a ConstraintLayout root holding a CircleImageView under
 * imv_filter and a TextView under tv_filter. inflate produces the tree and hands it to bind. bind
 * resolves imv_filter, then tv_filter, and wraps them with the root, or throws a
 * NullPointerException naming the first one absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDisplayFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CircleImageView, so the view under imv_filter must be that class. A plain
   * ImageView there fails in bind with ClassCastException.
   */
  @NonNull
  public final CircleImageView imvFilter;

  @NonNull
  public final TextView tvFilter;

  private ItemDisplayFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imvFilter, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.imvFilter = imvFilter;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplayFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplayFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout params. Attachment is left to the
    // addView below.
    View root = inflater.inflate(R.layout.item_display_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplayFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.imv_filter;
      CircleImageView imvFilter = rootView.findViewById(id);
      if (imvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, the type getRoot declares, or this cast throws
      // ClassCastException.
      return new ItemDisplayFilterBinding((ConstraintLayout) rootView, imvFilter, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
