/*
 * Binds the SMS login screen layout, holding its FrameLayout root and twenty child views found by
 * id, among them phone and code input fields, a login button and a warning view. inflate creates
 * the tree and hands it to bind. bind looks up all twenty children in field order and throws on
 * the first one absent. Only after every lookup succeeds does it build the holder, whose
 * smsLoginLayout field is the root itself.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class ActivitySmsLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VariableStateButton btnLogin;

  @NonNull
  public final EditText etCheck;

  @NonNull
  public final EditText etCheckSms;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView givBg;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlCheckSms;

  @NonNull
  public final RelativeLayout rlCountry;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final FrameLayout smsLoginLayout;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvGetMessage;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegist;

  @NonNull
  public final TextView tvRegistLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WarningView warningview;

  /**
   * Takes all twenty-one views positionally; bind is the only caller, and it passes only non-null
   * results, so no field is ever null.
   */
  private ActivitySmsLoginBinding(@NonNull FrameLayout rootView,
      @NonNull VariableStateButton btnLogin, @NonNull EditText etCheck,
      @NonNull EditText etCheckSms, @NonNull EditText etPhone, @NonNull ImageView givBg,
      @NonNull ImageView imvCheck, @NonNull LinearLayout llPhone, @NonNull RelativeLayout rlCheck,
      @NonNull RelativeLayout rlCheckSms, @NonNull RelativeLayout rlCountry,
      @NonNull RelativeLayout rlFinish, @NonNull FrameLayout smsLoginLayout,
      @NonNull TextView tvCountry, @NonNull TextView tvForget, @NonNull TextView tvGetMessage,
      @NonNull TextView tvPasswordLogin, @NonNull TextView tvPhone, @NonNull TextView tvRegist,
      @NonNull TextView tvRegistLogin, @NonNull TextView tvTitle,
      @NonNull WarningView warningview) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCheck = etCheck;
    this.etCheckSms = etCheckSms;
    this.etPhone = etPhone;
    this.givBg = givBg;
    this.imvCheck = imvCheck;
    this.llPhone = llPhone;
    this.rlCheck = rlCheck;
    this.rlCheckSms = rlCheckSms;
    this.rlCountry = rlCountry;
    this.rlFinish = rlFinish;
    this.smsLoginLayout = smsLoginLayout;
    this.tvCountry = tvCountry;
    this.tvForget = tvForget;
    this.tvGetMessage = tvGetMessage;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvPhone = tvPhone;
    this.tvRegist = tvRegist;
    this.tvRegistLogin = tvRegistLogin;
    this.tvTitle = tvTitle;
    this.warningview = warningview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the layout root is returned; passing parent lets the inflater
    // build the root's layout params.
    View root = inflater.inflate(R.layout.activity_sms_login, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent there throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsLoginBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // The first failure wins. Example: if et_phone and tv_title are both missing, the exception
      // names et_phone, because the block exits at the fourth lookup and never reaches tv_title.
      id = R.id.btn_login;
      VariableStateButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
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

      id = R.id.giv_bg;
      ImageView givBg = rootView.findViewById(id);
      if (givBg == null) {
        break missingId;
      }

      id = R.id.imv_check;
      ImageView imvCheck = rootView.findViewById(id);
      if (imvCheck == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      // Declared as LinearLayout here, unlike the RelativeLayout rows around it; the cast follows
      // the field type, so a different view type under ll_phone throws ClassCastException.
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.rl_check;
      RelativeLayout rlCheck = rootView.findViewById(id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_check_sms;
      RelativeLayout rlCheckSms = rootView.findViewById(id);
      if (rlCheckSms == null) {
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

      // Unchecked root cast between the rl_finish and tv_country lookups. A root that is not a
      // FrameLayout throws ClassCastException here, so the nine ids after it are never checked. A
      // missing id among the first eleven is still reported first.
      FrameLayout smsLoginLayout = (FrameLayout) rootView;

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_get_message;
      TextView tvGetMessage = rootView.findViewById(id);
      if (tvGetMessage == null) {
        break missingId;
      }

      id = R.id.tv_password_login;
      TextView tvPasswordLogin = rootView.findViewById(id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = rootView.findViewById(id);
      if (tvRegist == null) {
        break missingId;
      }

      id = R.id.tv_regist_login;
      TextView tvRegistLogin = rootView.findViewById(id);
      if (tvRegistLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.warningview;
      // Last lookup. Reaching the return below means all twenty ids were found.
      WarningView warningview = rootView.findViewById(id);
      if (warningview == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; rootView, cast again,
      // and smsLoginLayout are the same view passed twice.
      return new ActivitySmsLoginBinding((FrameLayout) rootView, btnLogin, etCheck, etCheckSms,
          etPhone, givBg, imvCheck, llPhone, rlCheck, rlCheckSms, rlCountry, rlFinish,
          smsLoginLayout, tvCountry, tvForget, tvGetMessage, tvPasswordLogin, tvPhone, tvRegist,
          tvRegistLogin, tvTitle, warningview);
    }
    // Reached only through a break, so id holds the one lookup that returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
