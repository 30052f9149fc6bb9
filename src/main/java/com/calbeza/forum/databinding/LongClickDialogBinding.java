/*
 * Binds the long_click_dialog layout: a LinearLayout root, a divider view and four TextViews.
 * Callers inflate it, optionally adding it to a parent, and bind then resolves each child by id in
 * a fixed order. Any missing child aborts with an exception naming its resource id, so a returned
 * binding has every field set.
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

public final class LongClickDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divier;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDecode;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  private LongClickDialogBinding(@NonNull LinearLayout rootView, @NonNull View divier,
      @NonNull TextView tvCancel, @NonNull TextView tvDecode, @NonNull TextView tvSave,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.divier = divier;
    this.tvCancel = tvCancel;
    this.tvDecode = tvDecode;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongClickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongClickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root is returned and bound. Attaching happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.long_click_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongClickDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A null lookup leaves this block past the return. divier is checked first, so a layout
    // lacking several views reports divier before any text view.
    missingId: {
      id = R.id.divier;
      View divier = rootView.findViewById(id);
      if (divier == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_decode;
      TextView tvDecode = rootView.findViewById(id);
      if (tvDecode == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new LongClickDialogBinding((LinearLayout) rootView, divier, tvCancel, tvDecode,
          tvSave, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
