/*
 * Gives typed access to the views of the activity_verify_bind_phone layout. The inflate overloads
 * build the tree from that layout and end in bind, and bind can also be called on an already
 * inflated tree. bind treats the root itself as a LinearLayout, then looks up twenty-five more
 * required views by id in a fixed order. Only when all of them are found does it pass them to the
 * private constructor, so a layout missing any of these views fails when the binding is made.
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
import com.calbeza.forum.wedgit.FullLineTextView;

public final class ActivityVerifyBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityVerifyBindPhone;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final VariableStateButton btnNext;

  @NonNull
  public final Button btnSendSms;

  @NonNull
  public final View dividerNational;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerPicCode;

  @NonNull
  public final View dividerSmsCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPicCode;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivPicCode;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llChangePic;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final LinearLayout llNational;

  @NonNull
  public final LinearLayout llPicCode;

  @NonNull
  public final LinearLayout llSmsCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FullLineTextView tvInputPhoneHint;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvNational;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all twenty-five lookups returned non-null
   * views. The arguments are positional, so their order must match the call in bind.
   */
  private ActivityVerifyBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityVerifyBindPhone, @NonNull RelativeLayout btnBack,
      @NonNull VariableStateButton btnNext, @NonNull Button btnSendSms,
      @NonNull View dividerNational, @NonNull View dividerPhone, @NonNull View dividerPicCode,
      @NonNull View dividerSmsCode, @NonNull EditText etPhone, @NonNull EditText etPicCode,
      @NonNull EditText etSmsCode, @NonNull ImageView ivPicCode, @NonNull View line,
      @NonNull LinearLayout llChangePic, @NonNull LinearLayout llManager,
      @NonNull LinearLayout llNational, @NonNull LinearLayout llPicCode,
      @NonNull LinearLayout llSmsCode, @NonNull Toolbar toolbar,
      @NonNull FullLineTextView tvInputPhoneHint, @NonNull TextView tvManager,
      @NonNull TextView tvNational, @NonNull TextView tvPhone, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvSmsCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityVerifyBindPhone = activityVerifyBindPhone;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSendSms = btnSendSms;
    this.dividerNational = dividerNational;
    this.dividerPhone = dividerPhone;
    this.dividerPicCode = dividerPicCode;
    this.dividerSmsCode = dividerSmsCode;
    this.etPhone = etPhone;
    this.etPicCode = etPicCode;
    this.etSmsCode = etSmsCode;
    this.ivPicCode = ivPicCode;
    this.line = line;
    this.llChangePic = llChangePic;
    this.llManager = llManager;
    this.llNational = llNational;
    this.llPicCode = llPicCode;
    this.llSmsCode = llSmsCode;
    this.toolbar = toolbar;
    this.tvInputPhoneHint = tvInputPhoneHint;
    this.tvManager = tvManager;
    this.tvNational = tvNational;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSmsCode = tvSmsCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and attaching happens
    // through addView below. Passing attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_verify_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBindPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The root itself fills this slot, so it needs no id and no null check. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout activityVerifyBindPhone = (LinearLayout) rootView;
      id = R.id.btn_back;
      // The generic findViewById casts on assignment. A view with this id but of another type
      // throws ClassCastException rather than reaching the null check.
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      VariableStateButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_send_sms;
      Button btnSendSms = rootView.findViewById(id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.divider_national;
      View dividerNational = rootView.findViewById(id);
      if (dividerNational == null) {
        break missingId;
      }

      id = R.id.divider_phone;
      View dividerPhone = rootView.findViewById(id);
      if (dividerPhone == null) {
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

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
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

      id = R.id.iv_pic_code;
      ImageView ivPicCode = rootView.findViewById(id);
      if (ivPicCode == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, like the dividers, so any view class under this id is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_change_pic;
      LinearLayout llChangePic = rootView.findViewById(id);
      if (llChangePic == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout llManager = rootView.findViewById(id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.ll_national;
      LinearLayout llNational = rootView.findViewById(id);
      if (llNational == null) {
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
      // This is the androidx appcompat Toolbar, so a platform android.widget.Toolbar under this id
      // fails the cast.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_input_phone_hint;
      // FullLineTextView is a project widget, so the layout must declare that class, or a subclass
      // of it, under this id.
      FullLineTextView tvInputPhoneHint = rootView.findViewById(id);
      if (tvInputPhoneHint == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_national;
      TextView tvNational = rootView.findViewById(id);
      if (tvNational == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = rootView.findViewById(id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found a view. The root is passed twice, once as
      // rootView and once as activityVerifyBindPhone.
      return new ActivityVerifyBindPhoneBinding((LinearLayout) rootView, activityVerifyBindPhone,
          btnBack, btnNext, btnSendSms, dividerNational, dividerPhone, dividerPicCode,
          dividerSmsCode, etPhone, etPicCode, etSmsCode, ivPicCode, line, llChangePic, llManager,
          llNational, llPicCode, llSmsCode, toolbar, tvInputPhoneHint, tvManager, tvNational,
          tvPhone, tvPhoneTitle, tvSmsCode, tvTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // et_sms_code is absent, that id's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
