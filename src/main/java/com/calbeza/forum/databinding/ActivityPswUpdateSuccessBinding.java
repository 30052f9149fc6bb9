/*
 * Binds activity_psw_update_success, whose LinearLayout root holds a VariableStateButton; bind
 * looks up that button by id and takes pswUpdateSuccessLayout from the root itself, so that field
 * and getRoot return the same object.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;

public final class ActivityPswUpdateSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VariableStateButton btnConfirm;

  @NonNull
  public final LinearLayout pswUpdateSuccessLayout;

  private ActivityPswUpdateSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull VariableStateButton btnConfirm, @NonNull LinearLayout pswUpdateSuccessLayout) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.pswUpdateSuccessLayout = pswUpdateSuccessLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPswUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPswUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; addView below attaches the root and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_psw_update_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPswUpdateSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn_confirm is the only lookup that can fail, so any exception from the missing-id path
    // names that id.
    missingId: {
      id = R.id.btn_confirm;
      VariableStateButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // No lookup is needed because the root doubles as this field; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout pswUpdateSuccessLayout = (LinearLayout) rootView;

      return new ActivityPswUpdateSuccessBinding((LinearLayout) rootView, btnConfirm,
          pswUpdateSuccessLayout);
    }
    // Converts the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
