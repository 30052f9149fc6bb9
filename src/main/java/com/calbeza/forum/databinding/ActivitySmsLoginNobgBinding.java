/*
 * Holds typed references to the root LinearLayout of the activity_sms_login_nobg layout and to the
 * views inside it, so callers can reach them without repeated lookups. Either inflate overload
 * builds the view tree and passes its root to bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind resolves every view by ID before it calls the private constructor, so
 * an instance exists only when all of them were found, and each public field is then final and
 * non-null for the life of the object. A missing ID ends in a NullPointerException naming that
 * resource, never in a half-filled object.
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

public final class ActivitySmsLoginNobgBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind makes it the same object as smsLoginLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ImageView ivSelectPrivacyLogin;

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

  /**
   * Not looked up by ID: bind sets it to the root view itself, so this field and getRoot() always
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout smsLoginLayout;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDesPrivacy;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvGetMessage;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final VariableStateButton tvPrivacy;

  @NonNull
  public final TextView tvRegist;

  @NonNull
  public final TextView tvRegistLogin;

  @NonNull
  public final VariableStateButton tvService;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vEditCodeIv;

  @NonNull
  public final View vEditCodeSms;

  @NonNull
  public final View vEditNum;

  @NonNull
  public final WarningView warningview;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null; the constructor only stores them.
   */
  private ActivitySmsLoginNobgBinding(@NonNull LinearLayout rootView,
      @NonNull VariableStateButton btnLogin, @NonNull EditText etCheck,
      @NonNull EditText etCheckSms, @NonNull EditText etPhone, @NonNull ImageView givBg,
      @NonNull ImageView imvCheck, @NonNull ImageView ivSelectPrivacyLogin,
      @NonNull LinearLayout llPhone, @NonNull RelativeLayout rlCheck,
      @NonNull RelativeLayout rlCheckSms, @NonNull RelativeLayout rlCountry,
      @NonNull RelativeLayout rlFinish, @NonNull LinearLayout smsLoginLayout,
      @NonNull TextView tvCountry, @NonNull TextView tvDesPrivacy, @NonNull TextView tvForget,
      @NonNull TextView tvGetMessage, @NonNull TextView tvPasswordLogin, @NonNull TextView tvPhone,
      @NonNull VariableStateButton tvPrivacy, @NonNull TextView tvRegist,
      @NonNull TextView tvRegistLogin, @NonNull VariableStateButton tvService,
      @NonNull TextView tvTitle, @NonNull View vEditCodeIv, @NonNull View vEditCodeSms,
      @NonNull View vEditNum, @NonNull WarningView warningview) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCheck = etCheck;
    this.etCheckSms = etCheckSms;
    this.etPhone = etPhone;
    this.givBg = givBg;
    this.imvCheck = imvCheck;
    this.ivSelectPrivacyLogin = ivSelectPrivacyLogin;
    this.llPhone = llPhone;
    this.rlCheck = rlCheck;
    this.rlCheckSms = rlCheckSms;
    this.rlCountry = rlCountry;
    this.rlFinish = rlFinish;
    this.smsLoginLayout = smsLoginLayout;
    this.tvCountry = tvCountry;
    this.tvDesPrivacy = tvDesPrivacy;
    this.tvForget = tvForget;
    this.tvGetMessage = tvGetMessage;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvRegist = tvRegist;
    this.tvRegistLogin = tvRegistLogin;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
    this.vEditCodeIv = vEditCodeIv;
    this.vEditCodeSms = vEditCodeSms;
    this.vEditNum = vEditNum;
    this.warningview = warningview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container and
   * the caller must place it.
   */
  @NonNull
  public static ActivitySmsLoginNobgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params suit that container, but
   * attachToRoot is always false, so the inflater returns the layout's own root rather than the
   * parent. If attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivitySmsLoginNobgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sms_login_nobg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and each listed ID must be found by findViewById, which
   * searches the view itself and all its descendants.
   */
  @NonNull
  public static ActivitySmsLoginNobgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id and breaks out of this block on null, so afterwards id
    // holds exactly the first ID that failed and all later lookups are skipped. For example, if
    // btn_login, et_check and et_check_sms are found but et_phone is not, id is R.id.et_phone at
    // the break.
    missingId: {
      id = R.id.btn_login;
      // The result of findViewById is cast to the declared type on assignment, so a view of
      // another class under this ID throws ClassCastException before the null check is reached.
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

      id = R.id.iv_select_privacy_login;
      ImageView ivSelectPrivacyLogin = rootView.findViewById(id);
      if (ivSelectPrivacyLogin == null) {
        break missingId;
      }

      id = R.id.ll_phone;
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

      // This view is the root itself, so it needs no ID and cannot be missing; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      LinearLayout smsLoginLayout = (LinearLayout) rootView;

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_des_privacy;
      TextView tvDesPrivacy = rootView.findViewById(id);
      if (tvDesPrivacy == null) {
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

      id = R.id.tv_privacy;
      VariableStateButton tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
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

      id = R.id.tv_service;
      VariableStateButton tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_edit_codeIv;
      View vEditCodeIv = rootView.findViewById(id);
      if (vEditCodeIv == null) {
        break missingId;
      }

      id = R.id.v_edit_codeSms;
      View vEditCodeSms = rootView.findViewById(id);
      if (vEditCodeSms == null) {
        break missingId;
      }

      id = R.id.v_edit_num;
      View vEditNum = rootView.findViewById(id);
      if (vEditNum == null) {
        break missingId;
      }

      id = R.id.warningview;
      WarningView warningview = rootView.findViewById(id);
      if (warningview == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again here for the
      // private rootView field.
      return new ActivitySmsLoginNobgBinding((LinearLayout) rootView, btnLogin, etCheck, etCheckSms,
          etPhone, givBg, imvCheck, ivSelectPrivacyLogin, llPhone, rlCheck, rlCheckSms, rlCountry,
          rlFinish, smsLoginLayout, tvCountry, tvDesPrivacy, tvForget, tvGetMessage,
          tvPasswordLogin, tvPhone, tvPrivacy, tvRegist, tvRegistLogin, tvService, tvTitle,
          vEditCodeIv, vEditCodeSms, vEditNum, warningview);
    }
    // getResourceName turns the failing numeric ID into its full package:type/entry name, so the
    // message ends in something like :id/et_phone; for an ID these resources do not know, it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
