/*
 * Holds typed references to the twelve child views of a layout whose root is a RelativeLayout. The
 * inflate overloads build the tree and hand it to bind. bind finds every child by ID in a fixed
 * order and calls the private constructor only after all twelve are found, so no instance exists
 * with a null field. Each field is final, is set once in the constructor and keeps whatever view
 * bind found.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.ClearableEditText;

public final class ActivityOneclickloginUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the result of findViewById straight to this custom button type, so a view of a
   * different class under this ID fails with a ClassCastException, not a null.
   */
  @NonNull
  public final VariableStateButton btnNextOneclickUserinfo;

  @NonNull
  public final ClearableEditText etUsernameOneclickUserinfo;

  @NonNull
  public final ImageView iconRegistBaomiOneclickUserinfo;

  @NonNull
  public final ImageView iconRegistFemaleOneclickUserinfo;

  @NonNull
  public final ImageView iconRegistMaleOneclickUserinfo;

  @NonNull
  public final RelativeLayout rlFinishOneclickUserinfo;

  @NonNull
  public final TextView tvBaomiLabelOneclickUserinfo;

  @NonNull
  public final TextView tvFemaleLabelOneclickUserinfo;

  @NonNull
  public final TextView tvMaleLabelOneclickUserinfo;

  @NonNull
  public final TextView tvPhoneOneclickUserinfo;

  @NonNull
  public final TextView tvUsernameOneclickUserinfo;

  /**
   * Declared as plain View, so any view class found under this ID is accepted.
   */
  @NonNull
  public final View vUsernameDividerOneclickUserinfo;

  /**
   * Private, so the only way to build an instance is through bind, which has already confirmed
   * that every argument is non-null.
   */
  private ActivityOneclickloginUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull VariableStateButton btnNextOneclickUserinfo,
      @NonNull ClearableEditText etUsernameOneclickUserinfo,
      @NonNull ImageView iconRegistBaomiOneclickUserinfo,
      @NonNull ImageView iconRegistFemaleOneclickUserinfo,
      @NonNull ImageView iconRegistMaleOneclickUserinfo,
      @NonNull RelativeLayout rlFinishOneclickUserinfo,
      @NonNull TextView tvBaomiLabelOneclickUserinfo,
      @NonNull TextView tvFemaleLabelOneclickUserinfo,
      @NonNull TextView tvMaleLabelOneclickUserinfo, @NonNull TextView tvPhoneOneclickUserinfo,
      @NonNull TextView tvUsernameOneclickUserinfo, @NonNull View vUsernameDividerOneclickUserinfo) {
    this.rootView = rootView;
    this.btnNextOneclickUserinfo = btnNextOneclickUserinfo;
    this.etUsernameOneclickUserinfo = etUsernameOneclickUserinfo;
    this.iconRegistBaomiOneclickUserinfo = iconRegistBaomiOneclickUserinfo;
    this.iconRegistFemaleOneclickUserinfo = iconRegistFemaleOneclickUserinfo;
    this.iconRegistMaleOneclickUserinfo = iconRegistMaleOneclickUserinfo;
    this.rlFinishOneclickUserinfo = rlFinishOneclickUserinfo;
    this.tvBaomiLabelOneclickUserinfo = tvBaomiLabelOneclickUserinfo;
    this.tvFemaleLabelOneclickUserinfo = tvFemaleLabelOneclickUserinfo;
    this.tvMaleLabelOneclickUserinfo = tvMaleLabelOneclickUserinfo;
    this.tvPhoneOneclickUserinfo = tvPhoneOneclickUserinfo;
    this.tvUsernameOneclickUserinfo = tvUsernameOneclickUserinfo;
    this.vUsernameDividerOneclickUserinfo = vUsernameDividerOneclickUserinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneclickloginUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneclickloginUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. It is attached below only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_oneclicklogin_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneclickloginUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields. The first one that returns null stops the scan, so
    // at most one missing ID is reported even if several are absent.
    missingId: {
      id = R.id.btn_next_oneclick_userinfo;
      VariableStateButton btnNextOneclickUserinfo = rootView.findViewById(id);
      if (btnNextOneclickUserinfo == null) {
        break missingId;
      }

      // Example: the button is found, but this lookup returns null. The break then leaves id set
      // to R.id.et_username_oneclick_userinfo, and the exception names the username field, not the
      // button or any view after it.
      id = R.id.et_username_oneclick_userinfo;
      ClearableEditText etUsernameOneclickUserinfo = rootView.findViewById(id);
      if (etUsernameOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.icon_regist_baomi_oneclick_userinfo;
      ImageView iconRegistBaomiOneclickUserinfo = rootView.findViewById(id);
      if (iconRegistBaomiOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.icon_regist_female_oneclick_userinfo;
      ImageView iconRegistFemaleOneclickUserinfo = rootView.findViewById(id);
      if (iconRegistFemaleOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.icon_regist_male_oneclick_userinfo;
      ImageView iconRegistMaleOneclickUserinfo = rootView.findViewById(id);
      if (iconRegistMaleOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.rl_finish_oneclick_userinfo;
      RelativeLayout rlFinishOneclickUserinfo = rootView.findViewById(id);
      if (rlFinishOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.tv_baomi_label_oneclick_userinfo;
      TextView tvBaomiLabelOneclickUserinfo = rootView.findViewById(id);
      if (tvBaomiLabelOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.tv_female_label_oneclick_userinfo;
      TextView tvFemaleLabelOneclickUserinfo = rootView.findViewById(id);
      if (tvFemaleLabelOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.tv_male_label_oneclick_userinfo;
      TextView tvMaleLabelOneclickUserinfo = rootView.findViewById(id);
      if (tvMaleLabelOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.tv_phone_oneclick_userinfo;
      TextView tvPhoneOneclickUserinfo = rootView.findViewById(id);
      if (tvPhoneOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.tv_username_oneclick_userinfo;
      TextView tvUsernameOneclickUserinfo = rootView.findViewById(id);
      if (tvUsernameOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.v_username_divider_oneclick_userinfo;
      View vUsernameDividerOneclickUserinfo = rootView.findViewById(id);
      if (vUsernameDividerOneclickUserinfo == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a wrong root type surfaces as a
      // ClassCastException only when every child is present.
      return new ActivityOneclickloginUserInfoBinding((RelativeLayout) rootView,
          btnNextOneclickUserinfo, etUsernameOneclickUserinfo, iconRegistBaomiOneclickUserinfo,
          iconRegistFemaleOneclickUserinfo, iconRegistMaleOneclickUserinfo,
          rlFinishOneclickUserinfo, tvBaomiLabelOneclickUserinfo, tvFemaleLabelOneclickUserinfo,
          tvMaleLabelOneclickUserinfo, tvPhoneOneclickUserinfo, tvUsernameOneclickUserinfo,
          vUsernameDividerOneclickUserinfo);
    }
    // Turns the int ID into its resource name so the message is readable. The thrown type is
    // NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
