/*
 * Wraps the inflated bottom publish dialog layout, holding its LinearLayout root and eight child
 * views as typed final fields. A caller can call inflate, which inflates the layout and hands the
 * root to bind, or call bind directly on a view already inflated from this layout. bind looks up
 * each required ID in a fixed order and stops at the first one it cannot find, throwing with that
 * ID's resource name, so a returned binding always has every field set.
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

public final class BottomPublishDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the top-level view of the layout and is cast to
   * LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divier1;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFirstHint;

  @NonNull
  public final TextView tvFirstPhoto;

  @NonNull
  public final TextView tvSecond;

  private BottomPublishDialogBinding(@NonNull LinearLayout rootView, @NonNull View divider2,
      @NonNull View divier1, @NonNull LinearLayout llFirst, @NonNull TextView tvCancel,
      @NonNull TextView tvFirst, @NonNull TextView tvFirstHint, @NonNull TextView tvFirstPhoto,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.divier1 = divier1;
    this.llFirst = llFirst;
    this.tvCancel = tvCancel;
    this.tvFirst = tvFirst;
    this.tvFirstHint = tvFirstHint;
    this.tvFirstPhoto = tvFirstPhoto;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPublishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and no parent supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPublishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards, so parent is used here only
    // to build layout params. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_publish_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPublishDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is declared outside the labeled block so that after a break it still holds the ID whose
      // lookup failed. For example, if tv_cancel is absent, the first three lookups pass and the
      // message names tv_cancel.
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

      id = R.id.ll_first;
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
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

      id = R.id.tv_first_hint;
      TextView tvFirstHint = rootView.findViewById(id);
      if (tvFirstHint == null) {
        break missingId;
      }

      id = R.id.tv_first_photo;
      TextView tvFirstPhoto = rootView.findViewById(id);
      if (tvFirstPhoto == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout; any other type
      // throws ClassCastException here.
      return new BottomPublishDialogBinding((LinearLayout) rootView, divider2, divier1, llFirst,
          tvCancel, tvFirst, tvFirstHint, tvFirstPhoto, tvSecond);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
