/*
 * Binds the change-password layout, a LinearLayout root, to typed fields: three password inputs, a
 * next button, a warning view, dividers and navigation rows. The layout can be inflated through
 * either inflate overload or bound from an existing root. Both paths go through bind, which
 * fetches each child by ID in field order. It throws a NullPointerException naming the first
 * absent one, so a returned holder always has every field set.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.WarningView;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VariableStateButton btnNext;

  @NonNull
  public final LinearLayout changePasswordLayout;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final EditText etPasswordNew;

  @NonNull
  public final EditText etPasswordOld;

  @NonNull
  public final TextView iconPassword;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout llFindPassword;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final View vConfirm;

  @NonNull
  public final View vConfirmAgain;

  @NonNull
  public final View vPasswordDivider;

  @NonNull
  public final WarningView warningview;

  /**
   * bind is the only caller, and it passes a non-null value for each of the fourteen parameters.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull VariableStateButton btnNext, @NonNull LinearLayout changePasswordLayout,
      @NonNull EditText etPasswordAgain, @NonNull EditText etPasswordNew,
      @NonNull EditText etPasswordOld, @NonNull TextView iconPassword,
      @NonNull LinearLayout linearName, @NonNull LinearLayout llFindPassword,
      @NonNull RelativeLayout rlBack, @NonNull View vConfirm, @NonNull View vConfirmAgain,
      @NonNull View vPasswordDivider, @NonNull WarningView warningview) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.changePasswordLayout = changePasswordLayout;
    this.etPasswordAgain = etPasswordAgain;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordOld = etPasswordOld;
    this.iconPassword = iconPassword;
    this.linearName = linearName;
    this.llFindPassword = llFindPassword;
    this.rlBack = rlBack;
    this.vConfirm = vConfirm;
    this.vConfirmAgain = vConfirmAgain;
    this.vPasswordDivider = vPasswordDivider;
    this.warningview = warningview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root unparented.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root even when attaching is requested.
    // The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up before the root is cast. A missing btn_next is therefore reported
      // even when the root is not a LinearLayout.
      id = R.id.btn_next;
      // The generic findViewById casts to the declared type. A view under this ID of another class
      // throws ClassCastException rather than breaking out.
      VariableStateButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // This field and rootView end up holding the same LinearLayout.
      LinearLayout changePasswordLayout = (LinearLayout) rootView;

      id = R.id.et_password_again;
      EditText etPasswordAgain = rootView.findViewById(id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.et_password_new;
      EditText etPasswordNew = rootView.findViewById(id);
      if (etPasswordNew == null) {
        break missingId;
      }

      id = R.id.et_password_old;
      EditText etPasswordOld = rootView.findViewById(id);
      if (etPasswordOld == null) {
        break missingId;
      }

      id = R.id.icon_password;
      TextView iconPassword = rootView.findViewById(id);
      if (iconPassword == null) {
        break missingId;
      }

      id = R.id.linear_name;
      LinearLayout linearName = rootView.findViewById(id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.ll_find_password;
      LinearLayout llFindPassword = rootView.findViewById(id);
      if (llFindPassword == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      // These three are bound as plain View, so any view class under these IDs is accepted.
      id = R.id.v_confirm;
      View vConfirm = rootView.findViewById(id);
      if (vConfirm == null) {
        break missingId;
      }

      id = R.id.v_confirm_again;
      View vConfirmAgain = rootView.findViewById(id);
      if (vConfirmAgain == null) {
        break missingId;
      }

      id = R.id.v_password_divider;
      View vPasswordDivider = rootView.findViewById(id);
      if (vPasswordDivider == null) {
        break missingId;
      }

      // This is the last required lookup. Only if it succeeds does control reach the return below.
      id = R.id.warningview;
      WarningView warningview = rootView.findViewById(id);
      if (warningview == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnNext,
          changePasswordLayout, etPasswordAgain, etPasswordNew, etPasswordOld, iconPassword,
          linearName, llFindPassword, rlBack, vConfirm, vConfirmAgain, vPasswordDivider, warningview);
    }
    // id still holds the ID whose lookup returned null. For example, a missing et_password_new
    // leaves R.id.et_password_new, and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
