/*
 * Inflates R.layout.layout_classic_module_top and binds a ConstraintLayout root plus an ImageView
 * imvArrow and TextViews tvRight and tvTitle. The root is also exposed as clTopicTop, so that
 * field and getRoot() return the same view. bind searches for the three children in order, and the
 * first missing one ends the search and is reported by name.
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

public final class LayoutClassicModuleTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopicTop;

  @NonNull
  public final ImageView imvArrow;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutClassicModuleTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopicTop, @NonNull ImageView imvArrow, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopicTop = clTopicTop;
    this.imvArrow = imvArrow;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassicModuleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassicModuleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; with attachToParent true the root is added to
    // parent by hand, which fails with NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.layout_classic_module_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassicModuleTopBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // clTopicTop needs no lookup because it is the root; this cast runs before any child check.
      ConstraintLayout clTopicTop = (ConstraintLayout) rootView;

      id = R.id.imv_arrow;
      ImageView imvArrow = rootView.findViewById(id);
      if (imvArrow == null) {
        break missingId;
      }

      // Example: if imv_arrow is found but tv_right is not, id is overwritten to R.id.tv_right
      // before the break, so the message names tv_right and tv_title is never searched.
      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutClassicModuleTopBinding((ConstraintLayout) rootView, clTopicTop, imvArrow,
          tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
