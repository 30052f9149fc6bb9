/*
 * Gives typed access to the views of the activity_verify_set_pay_pwd layout. Both inflate
 * overloads build the tree from that layout and finish in bind, which callers may also use on an
 * already inflated tree. bind takes the root as a LinearLayout and looks up fifteen more required
 * views by id. It builds the binding through the private constructor only when every one of them
 * is present; otherwise it turns the id of the first absent view into its resource name and throws
 * a NullPointerException.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;

public final class ActivityVerifySetPayPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activitySetPayPassword;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final VariableStateButton btnNext;

  @NonNull
  public final View dividerPicCode;

  @NonNull
  public final View dividerSmsCode;

  @NonNull
  public final EditText etPicCode;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final Button getCode;

  @NonNull
  public final ImageView ivPicCode;

  @NonNull
  public final LinearLayout llChangePic;

  @NonNull
  public final LinearLayout llPicCode;

  @NonNull
  public final LinearLayout llSmsCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangeMobile;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind. The arguments are positional and must keep the
   * order used there.
   */
  private ActivityVerifySetPayPwdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySetPayPassword, @NonNull RelativeLayout btnBack,
      @NonNull VariableStateButton btnNext, @NonNull View dividerPicCode,
      @NonNull View dividerSmsCode, @NonNull EditText etPicCode, @NonNull EditText etSmsCode,
      @NonNull Button getCode, @NonNull ImageView ivPicCode, @NonNull LinearLayout llChangePic,
      @NonNull LinearLayout llPicCode, @NonNull LinearLayout llSmsCode, @NonNull Toolbar toolbar,
      @NonNull TextView tvChangeMobile, @NonNull TextView tvSmsCode, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.activitySetPayPassword = activitySetPayPassword;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.dividerPicCode = dividerPicCode;
    this.dividerSmsCode = dividerSmsCode;
    this.etPicCode = etPicCode;
    this.etSmsCode = etSmsCode;
    this.getCode = getCode;
    this.ivPicCode = ivPicCode;
    this.llChangePic = llChangePic;
    this.llPicCode = llPicCode;
    this.llSmsCode = llSmsCode;
    this.toolbar = toolbar;
    this.tvChangeMobile = tvChangeMobile;
    this.tvSmsCode = tvSmsCode;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifySetPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifySetPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and
    // addView below does the attach. That addView needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_verify_set_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifySetPayPwdBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Needs no id or null check because it is the root. The cast is what rejects a root of
      // another type.
      LinearLayout activitySetPayPassword = (LinearLayout) rootView;
      id = R.id.btn_back;
      // btn_back is looked up as a RelativeLayout here. The generic findViewById casts on
      // assignment, so a view of another type under this id throws ClassCastException before the
      // null check.
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      VariableStateButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.divider_pic_code;
      View dividerPicCode = rootView.findViewById(id);
      if (dividerPicCode == null) {
        break missingId;
      }

      id = R.id.divider_sms_code;
      View dividerSmsCode = rootView.findViewById(id);
      if (dividerSmsCode == null) {
        break missingId;
      }

      id = R.id.et_pic_code;
      EditText etPicCode = rootView.findViewById(id);
      if (etPicCode == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.get_code;
      // Typed as android.widget.Button, so the view under get_code must be that class or a
      // subclass of it.
      Button getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.iv_pic_code;
      ImageView ivPicCode = rootView.findViewById(id);
      if (ivPicCode == null) {
        break missingId;
      }

      id = R.id.ll_change_pic;
      LinearLayout llChangePic = rootView.findViewById(id);
      if (llChangePic == null) {
        break missingId;
      }

      id = R.id.ll_pic_code;
      LinearLayout llPicCode = rootView.findViewById(id);
      if (llPicCode == null) {
        break missingId;
      }

      id = R.id.ll_sms_code;
      LinearLayout llSmsCode = rootView.findViewById(id);
      if (llSmsCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx appcompat Toolbar, so a view of another Toolbar class under this id
      // fails the cast.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile;
      TextView tvChangeMobile = rootView.findViewById(id);
      if (tvChangeMobile == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = rootView.findViewById(id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root appears twice, once as rootView
      // and once as activitySetPayPassword.
      return new ActivityVerifySetPayPwdBinding((LinearLayout) rootView, activitySetPayPassword,
          btnBack, btnNext, dividerPicCode, dividerSmsCode, etPicCode, etSmsCode, getCode,
          ivPicCode, llChangePic, llPicCode, llSmsCode, toolbar, tvChangeMobile, tvSmsCode, tvTips);
    }
    // Reached only through a break, with id left at the lookup that failed. For example, if
    // tv_change_mobile were absent, its full resource name would end the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
