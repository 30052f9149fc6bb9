/*
 * Binds the bottom_dialog layout, a LinearLayout root with three TextViews, tvFirst, tvSecond and
 * tvCancel, plus two fields typed as plain View, divider2 and divier1. bind checks five IDs in a
 * fixed order and returns an instance only when all of them resolve.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class BottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so callers get only base View methods unless they cast.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divier1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  private BottomDialogBinding(@NonNull LinearLayout rootView, @NonNull View divider2,
      @NonNull View divier1, @NonNull TextView tvCancel, @NonNull TextView tvFirst,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.divier1 = divier1;
    this.tvCancel = tvCancel;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflated root gets layout parameters based on parent even though
    // it is not attached at this point.
    View root = inflater.inflate(R.layout.bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checking divider_2 before divier_1 decides which ID is reported when both are missing:
      // divider_2 would be named.
      id = R.id.divider_2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divier_1;
      View divier1 = rootView.findViewById(id);
      if (divier1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      return new BottomDialogBinding((LinearLayout) rootView, divider2, divier1, tvCancel, tvFirst,
          tvSecond);
    }
    // Example: a tree missing only tv_second passes four checks and breaks with id equal to the
    // tv_second ID. The exception message is then the fixed prefix followed by that resolved name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
