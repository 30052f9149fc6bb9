/*
 * Wraps the dialog_clear_msg layout, a LinearLayout root with two buttons, behind typed fields.
 * The inflate overloads build the view tree and hand it to bind. bind looks up each required id in
 * order and either returns a fully populated instance or throws, so no field is null once an
 * object exists.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class DialogClearMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnClearMsg;

  private DialogClearMsgBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnClearMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClearMsg = btnClearMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the inflater returns it rather than the parent. parent
    // still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_clear_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearMsgBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break out of this block lets the code below name
    // exactly the view that was missing.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clear_msg;
      Button btnClearMsg = rootView.findViewById(id);
      if (btnClearMsg == null) {
        break missingId;
      }

      return new DialogClearMsgBinding((LinearLayout) rootView, btnCancel, btnClearMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
