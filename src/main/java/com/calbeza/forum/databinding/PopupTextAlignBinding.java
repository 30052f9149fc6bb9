/*
 * Wraps the inflated popup_text_align layout, a LinearLayout root holding three ImageViews, and
 * exposes them as final fields. Callers can inflate the layout through one of the two inflate
 * overloads, or pass an already-inflated view to bind. Both routes end in bind, which looks up
 * each child by ID and builds the single instance. The fields are set once in the private
 * constructor and never reassigned, so a binding stays tied to the view tree it was built from.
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

public final class PopupTextAlignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCenterAlign;

  @NonNull
  public final ImageView ivLeftAlign;

  @NonNull
  public final ImageView ivRightAlign;

  private PopupTextAlignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCenterAlign, @NonNull ImageView ivLeftAlign,
      @NonNull ImageView ivRightAlign) {
    this.rootView = rootView;
    this.ivCenterAlign = ivCenterAlign;
    this.ivLeftAlign = ivLeftAlign;
    this.ivRightAlign = ivRightAlign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextAlignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view. The add happens in the next step instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_text_align, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextAlignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_center_align;
      ImageView ivCenterAlign = rootView.findViewById(id);
      if (ivCenterAlign == null) {
        break missingId;
      }

      id = R.id.iv_left_align;
      ImageView ivLeftAlign = rootView.findViewById(id);
      if (ivLeftAlign == null) {
        break missingId;
      }

      id = R.id.iv_right_align;
      ImageView ivRightAlign = rootView.findViewById(id);
      if (ivRightAlign == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // a ClassCastException rather than the missing-view error below.
      return new PopupTextAlignBinding((LinearLayout) rootView, ivCenterAlign, ivLeftAlign,
          ivRightAlign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
