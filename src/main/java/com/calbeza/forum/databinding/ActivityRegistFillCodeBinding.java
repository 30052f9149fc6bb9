/*
 * Turns the registration code entry layout, rooted at a LinearLayout, into one object holding
 * eight views. inflate builds the layout, attaches it only on request, and passes the root to
 * bind. bind checks seven children by id, in field order, takes the layout field from the root
 * itself, and either returns the binding or throws an exception naming the first id not found.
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

public final class ActivityRegistFillCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final VariableStateButton registCommit;

  @NonNull
  public final LinearLayout registFillCodeLayout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any kind of view with this id is accepted; vPhoneDivider below works
   * the same way.
   */
  @NonNull
  public final View vCodeDivider;

  @NonNull
  public final View vPhoneDivider;

  @NonNull
  public final WarningView warningview;

  /**
   * Arguments arrive in field order. tvPhone and tvTime, and the two divider Views, share types,
   * so a swapped pair compiles silently and must be kept aligned with bind.
   */
  private ActivityRegistFillCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSmsCode, @NonNull VariableStateButton registCommit,
      @NonNull LinearLayout registFillCodeLayout, @NonNull TextView tvPhone, @NonNull TextView tvTime,
      @NonNull View vCodeDivider, @NonNull View vPhoneDivider, @NonNull WarningView warningview) {
    this.rootView = rootView;
    this.etSmsCode = etSmsCode;
    this.registCommit = registCommit;
    this.registFillCodeLayout = registFillCodeLayout;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
    this.vCodeDivider = vCodeDivider;
    this.vPhoneDivider = vPhoneDivider;
    this.warningview = warningview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistFillCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistFillCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached on the next line when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_regist_fill_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistFillCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_sms_code;
      EditText etSmsCode = rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.regist_commit;
      VariableStateButton registCommit = rootView.findViewById(id);
      if (registCommit == null) {
        break missingId;
      }

      // The cast runs after the first two lookups, so a missing et_sms_code or regist_commit is
      // reported before a wrong root type raises ClassCastException.
      LinearLayout registFillCodeLayout = (LinearLayout) rootView;

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_code_divider;
      // Because the local is a plain View, this lookup can fail only by returning null, never by a
      // type mismatch.
      View vCodeDivider = rootView.findViewById(id);
      if (vCodeDivider == null) {
        break missingId;
      }

      id = R.id.v_phone_divider;
      View vPhoneDivider = rootView.findViewById(id);
      if (vPhoneDivider == null) {
        break missingId;
      }

      id = R.id.warningview;
      WarningView warningview = rootView.findViewById(id);
      if (warningview == null) {
        break missingId;
      }

      return new ActivityRegistFillCodeBinding((LinearLayout) rootView, etSmsCode, registCommit,
          registFillCodeLayout, tvPhone, tvTime, vCodeDivider, vPhoneDivider, warningview);
    }
    // Example: if et_sms_code, regist_commit and tv_phone are found but tv_time is missing, id
    // holds R.id.tv_time, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
