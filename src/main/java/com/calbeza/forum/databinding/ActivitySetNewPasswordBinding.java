/*
 * Turns the activity_set_new_password layout into an object with typed references to twelve
 * looked-up views plus the root. inflate builds the tree and passes it to bind. bind checks each
 * id in a fixed order and stops at the first missing one with a NullPointerException that names
 * it. Otherwise it passes everything to the private constructor, so a returned instance holds no
 * null view.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.WarningView;

public final class ActivitySetNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VariableStateButton btnSetPassword;

  @NonNull
  public final TextView des;

  /**
   * Both dividers are typed as plain View, so any view class under these ids is accepted.
   */
  @NonNull
  public final View dividerConfirmPassword;

  @NonNull
  public final View dividerPassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etConfirmPasswordPay;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordPay;

  /**
   * Holds the same object as rootView, because bind passes the root for both. This field and
   * getRoot are interchangeable.
   */
  @NonNull
  public final LinearLayout setNewPasswordLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvConfirmPassword;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final WarningView warningview;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ActivitySetNewPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull VariableStateButton btnSetPassword, @NonNull TextView des,
      @NonNull View dividerConfirmPassword, @NonNull View dividerPassword,
      @NonNull EditText etConfirmPassword, @NonNull EditText etConfirmPasswordPay,
      @NonNull EditText etPassword, @NonNull EditText etPasswordPay,
      @NonNull LinearLayout setNewPasswordLayout, @NonNull TextView title,
      @NonNull TextView tvConfirmPassword, @NonNull TextView tvPassword,
      @NonNull WarningView warningview) {
    this.rootView = rootView;
    this.btnSetPassword = btnSetPassword;
    this.des = des;
    this.dividerConfirmPassword = dividerConfirmPassword;
    this.dividerPassword = dividerPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etConfirmPasswordPay = etConfirmPasswordPay;
    this.etPassword = etPassword;
    this.etPasswordPay = etPasswordPay;
    this.setNewPasswordLayout = setNewPasswordLayout;
    this.title = title;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvPassword = tvPassword;
    this.warningview = warningview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, and each of the twelve ids must be found on it
   * or under it.
   */
  @NonNull
  public static ActivitySetNewPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_set_password;
      VariableStateButton btnSetPassword = rootView.findViewById(id);
      if (btnSetPassword == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.divider_confirm_password;
      View dividerConfirmPassword = rootView.findViewById(id);
      if (dividerConfirmPassword == null) {
        break missingId;
      }

      id = R.id.divider_password;
      View dividerPassword = rootView.findViewById(id);
      if (dividerPassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_password_pay;
      EditText etConfirmPasswordPay = rootView.findViewById(id);
      if (etConfirmPasswordPay == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_pay;
      EditText etPasswordPay = rootView.findViewById(id);
      if (etPasswordPay == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. A root of another type throws
      // ClassCastException at this point, after the first eight ids are found and before title and
      // the rest are checked.
      LinearLayout setNewPasswordLayout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_confirm_password;
      TextView tvConfirmPassword = rootView.findViewById(id);
      if (tvConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.warningview;
      WarningView warningview = rootView.findViewById(id);
      if (warningview == null) {
        break missingId;
      }

      return new ActivitySetNewPasswordBinding((LinearLayout) rootView, btnSetPassword, des,
          dividerConfirmPassword, dividerPassword, etConfirmPassword, etConfirmPasswordPay,
          etPassword, etPasswordPay, setNewPasswordLayout, title, tvConfirmPassword, tvPassword,
          warningview);
    }
    // Reached only through a break, so id names the failed lookup. For example, it is
    // R.id.warningview if only that view is absent, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
