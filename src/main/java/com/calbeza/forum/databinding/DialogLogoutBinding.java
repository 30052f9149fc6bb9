/*
 * Binds the dialog_logout layout to its LinearLayout root and four required views, two Buttons and
 * two TextViews. inflate inflates the layout and optionally attaches it, then calls bind. bind
 * looks up cancel_dialog, content_dialog, ok_dialog and title_dialog in that order and throws
 * naming the first one not found, or returns a binding whose final fields are all non-null.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class DialogLogoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button cancelDialog;

  public final TextView contentDialog;

  public final Button okDialog;

  public final TextView titleDialog;

  /**
   * The parameters alternate between Button and TextView, so cancelDialog and okDialog, or
   * contentDialog and titleDialog, could be swapped at the call in bind without a compile error.
   */
  private DialogLogoutBinding(LinearLayout rootView, Button cancelDialog, TextView contentDialog,
      Button okDialog, TextView titleDialog) {
    this.rootView = rootView;
    this.cancelDialog = cancelDialog;
    this.contentDialog = contentDialog;
    this.okDialog = okDialog;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cancel_dialog;
      Button cancelDialog = rootView.findViewById(id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.content_dialog;
      TextView contentDialog = rootView.findViewById(id);
      if (contentDialog == null) {
        break missingId;
      }

      id = R.id.ok_dialog;
      Button okDialog = rootView.findViewById(id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      TextView titleDialog = rootView.findViewById(id);
      if (titleDialog == null) {
        break missingId;
      }

      return new DialogLogoutBinding((LinearLayout) rootView, cancelDialog, contentDialog, okDialog,
          titleDialog);
    }
    // The message names the id left in id by the last lookup attempted. For example, if only
    // ok_dialog is missing, cancel_dialog and content_dialog pass and ok_dialog is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
