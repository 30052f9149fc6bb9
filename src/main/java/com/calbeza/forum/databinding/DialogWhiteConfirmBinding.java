/*
 * Gives typed access to the views of the dialog_white_confirm layout: two VariableStateButton
 * controls, an RImageView and five text views under an RLinearLayout root. Both inflate overloads
 * hand the created root to bind, which checks the eight children in order from btn_cancel to
 * tv_user_info. It constructs the binding only when every lookup succeeds. A missing child stops
 * the checks and raises a NullPointerException that names its resource.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

public final class DialogWhiteConfirmBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final VariableStateButton btnCancel;

  @NonNull
  public final VariableStateButton btnOk;

  @NonNull
  public final RImageView imvAvatar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvH5Name;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Private, so bind is the only way to obtain an instance, and every view it receives has already
   * been checked for null.
   */
  private DialogWhiteConfirmBinding(@NonNull RLinearLayout rootView,
      @NonNull VariableStateButton btnCancel, @NonNull VariableStateButton btnOk,
      @NonNull RImageView imvAvatar, @NonNull TextView tvDes, @NonNull TextView tvH5Name,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imvAvatar = imvAvatar;
    this.tvDes = tvDes;
    this.tvH5Name = tvH5Name;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off lets the returned view be the layout root, which bind
    // requires; the parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_white_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed; for
    // example, a layout without tv_phone leaves id at R.id.tv_phone.
    missingId: {
      id = R.id.btn_cancel;
      // The generic lookup's result is cast to VariableStateButton; a different view type under
      // this ID throws ClassCastException, not the missing-view error.
      VariableStateButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      VariableStateButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imv_avatar;
      RImageView imvAvatar = rootView.findViewById(id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_h5_name;
      TextView tvH5Name = rootView.findViewById(id);
      if (tvH5Name == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      return new DialogWhiteConfirmBinding((RLinearLayout) rootView, btnCancel, btnOk, imvAvatar,
          tvDes, tvH5Name, tvName, tvPhone, tvUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
