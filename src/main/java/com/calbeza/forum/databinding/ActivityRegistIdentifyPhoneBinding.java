/*
 * Wraps the inflated R.layout.activity_regist_identify_phone hierarchy in an object with one
 * typed, non-null reference per view. Both inflate overloads inflate the layout and hand its root
 * to bind, which looks up every required id under that root in a fixed order before calling the
 * private constructor. The first lookup that returns null aborts with a NullPointerException
 * naming that id. The root must be a RelativeLayout, because bind casts it to one.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.WarningView;

/**
 * Built only by bind through the private constructor; every field is final, so an instance stays
 * tied to the views it was bound from.
 */
public final class ActivityRegistIdentifyPhoneBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object as registIdentifyPhoneLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VariableStateButton btnNext;

  @NonNull
  public final View countryDivider;

  @NonNull
  public final EditText etCheck;

  @NonNull
  public final EditText etCheckSms;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView iconCheck;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final ImageView ivSelectPrivacyLogin;

  @NonNull
  public final LinearLayout linearName;

  /**
   * Not found by id: bind sets it to the root view cast to RelativeLayout, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout registIdentifyPhoneLayout;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlCountry;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView tvBindAccount;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvDesPrivacy;

  @NonNull
  public final TextView tvGetMessage;

  @NonNull
  public final TextView tvPhone;

  /**
   * Typed as VariableStateButton in this layout, so bind's assignment casts the view found at
   * tv_privacy to that class and throws ClassCastException if the layout declares another class
   * there.
   */
  @NonNull
  public final VariableStateButton tvPrivacy;

  @NonNull
  public final VariableStateButton tvService;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vCheckDivider;

  @NonNull
  public final View vPhoneDivider;

  @NonNull
  public final View vSmsDivider;

  @NonNull
  public final WarningView warningview;

  /**
   * Only stores references; the argument order must match bind's call, since swapping two
   * same-typed arguments, such as the TextViews or the three EditTexts, compiles but binds the
   * wrong views.
   */
  private ActivityRegistIdentifyPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull VariableStateButton btnNext, @NonNull View countryDivider, @NonNull EditText etCheck,
      @NonNull EditText etCheckSms, @NonNull EditText etPhone, @NonNull TextView iconCheck,
      @NonNull ImageView imvCheck, @NonNull ImageView ivSelectPrivacyLogin,
      @NonNull LinearLayout linearName, @NonNull RelativeLayout registIdentifyPhoneLayout,
      @NonNull RelativeLayout rlCheck, @NonNull RelativeLayout rlCountry,
      @NonNull RelativeLayout rlFinish, @NonNull TextView tvBindAccount,
      @NonNull TextView tvCountry, @NonNull TextView tvCountryName,
      @NonNull TextView tvDesPrivacy, @NonNull TextView tvGetMessage, @NonNull TextView tvPhone,
      @NonNull VariableStateButton tvPrivacy, @NonNull VariableStateButton tvService,
      @NonNull TextView tvSmsCode, @NonNull TextView tvTip, @NonNull View vCheckDivider,
      @NonNull View vPhoneDivider, @NonNull View vSmsDivider, @NonNull WarningView warningview) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.countryDivider = countryDivider;
    this.etCheck = etCheck;
    this.etCheckSms = etCheckSms;
    this.etPhone = etPhone;
    this.iconCheck = iconCheck;
    this.imvCheck = imvCheck;
    this.ivSelectPrivacyLogin = ivSelectPrivacyLogin;
    this.linearName = linearName;
    this.registIdentifyPhoneLayout = registIdentifyPhoneLayout;
    this.rlCheck = rlCheck;
    this.rlCountry = rlCountry;
    this.rlFinish = rlFinish;
    this.tvBindAccount = tvBindAccount;
    this.tvCountry = tvCountry;
    this.tvCountryName = tvCountryName;
    this.tvDesPrivacy = tvDesPrivacy;
    this.tvGetMessage = tvGetMessage;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
    this.tvSmsCode = tvSmsCode;
    this.tvTip = tvTip;
    this.vCheckDivider = vCheckDivider;
    this.vPhoneDivider = vPhoneDivider;
    this.vSmsDivider = vSmsDivider;
    this.warningview = warningview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistIdentifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistIdentifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so inflate always returns this layout's root; a non-null parent
    // still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_regist_identify_phone, parent, false);
    // Attaching needs a non-null parent; with a null parent, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistIdentifyPhoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id of the missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the failing id; with several
    // missing, the earliest in this order, starting at btn_next, is the one reported.
    missingId: {
      id = R.id.btn_next;
      VariableStateButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.country_divider;
      View countryDivider = rootView.findViewById(id);
      if (countryDivider == null) {
        break missingId;
      }

      id = R.id.et_check;
      EditText etCheck = rootView.findViewById(id);
      if (etCheck == null) {
        break missingId;
      }

      id = R.id.et_check_sms;
      EditText etCheckSms = rootView.findViewById(id);
      if (etCheckSms == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.icon_check;
      TextView iconCheck = rootView.findViewById(id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.imv_check;
      ImageView imvCheck = rootView.findViewById(id);
      if (imvCheck == null) {
        break missingId;
      }

      id = R.id.iv_select_privacy_login;
      ImageView ivSelectPrivacyLogin = rootView.findViewById(id);
      if (ivSelectPrivacyLogin == null) {
        break missingId;
      }

      id = R.id.linear_name;
      LinearLayout linearName = rootView.findViewById(id);
      if (linearName == null) {
        break missingId;
      }

      // Taken from the root without a lookup; a root of another type makes this cast throw
      // ClassCastException rather than the missing-view error.
      RelativeLayout registIdentifyPhoneLayout = (RelativeLayout) rootView;

      id = R.id.rl_check;
      RelativeLayout rlCheck = rootView.findViewById(id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_country;
      RelativeLayout rlCountry = rootView.findViewById(id);
      if (rlCountry == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv_bind_account;
      TextView tvBindAccount = rootView.findViewById(id);
      if (tvBindAccount == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = rootView.findViewById(id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_des_privacy;
      TextView tvDesPrivacy = rootView.findViewById(id);
      if (tvDesPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_get_message;
      TextView tvGetMessage = rootView.findViewById(id);
      if (tvGetMessage == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      VariableStateButton tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_service;
      VariableStateButton tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = rootView.findViewById(id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_check_divider;
      View vCheckDivider = rootView.findViewById(id);
      if (vCheckDivider == null) {
        break missingId;
      }

      id = R.id.v_phone_divider;
      View vPhoneDivider = rootView.findViewById(id);
      if (vPhoneDivider == null) {
        break missingId;
      }

      id = R.id.v_sms_divider;
      View vSmsDivider = rootView.findViewById(id);
      if (vSmsDivider == null) {
        break missingId;
      }

      id = R.id.warningview;
      WarningView warningview = rootView.findViewById(id);
      if (warningview == null) {
        break missingId;
      }

      // Reached only after all 26 id lookups returned non-null views.
      return new ActivityRegistIdentifyPhoneBinding((RelativeLayout) rootView, btnNext,
          countryDivider, etCheck, etCheckSms, etPhone, iconCheck, imvCheck, ivSelectPrivacyLogin,
          linearName, registIdentifyPhoneLayout, rlCheck, rlCountry, rlFinish, tvBindAccount,
          tvCountry, tvCountryName, tvDesPrivacy, tvGetMessage, tvPhone, tvPrivacy, tvService,
          tvSmsCode, tvTip, vCheckDivider, vPhoneDivider, vSmsDivider, warningview);
    }
    // Converts the failing id to its package:type/entry resource name for a readable message; the
    // exception leaves bind before any instance exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
