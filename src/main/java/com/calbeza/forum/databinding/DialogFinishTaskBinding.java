/*
 * Gives typed access to the finish-task dialog layout through final fields for its LinearLayout
 * root and five child views. Both inflate overloads end in bind. bind can also take a root that
 * was inflated elsewhere. It resolves every child once, and after that the instance only returns
 * those references, so each instance stays tied to the one view tree it was bound to.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * This class contains a variable named 'rootView' that references the root android.view.View for
 * this layout.
 */
public final class DialogFinishTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTaskName;

  private DialogFinishTaskBinding(@NonNull LinearLayout rootView, @NonNull Button btnBottom,
      @NonNull ImageView imvClose, @NonNull TextView tvDes, @NonNull TextView tvSuccess,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.imvClose = imvClose;
    this.tvDes = tvDes;
    this.tvSuccess = tvSuccess;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater builds layout params from the
    // parent without adding the view. The manual addView below then attaches it, which means bind
    // always receives the layout root rather than the parent. If attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_finish_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinishTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break out of this labelled block therefore
    // leaves id on the first view that was not found, and the exception names only that one; later
    // views are not checked.
    missingId: {
      id = R.id.btn_bottom;
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      // If the view handed to bind is not a LinearLayout, this cast throws ClassCastException
      // after all five lookups have succeeded.
      return new DialogFinishTaskBinding((LinearLayout) rootView, btnBottom, imvClose, tvDes,
          tvSuccess, tvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
