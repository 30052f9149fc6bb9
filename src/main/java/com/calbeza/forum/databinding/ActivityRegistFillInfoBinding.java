/*
 * Wraps the inflated R.layout.activity_regist_fill_info hierarchy in an object with one typed,
 * non-null reference per view, so callers read fields instead of repeating lookups. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every required id under
 * that root in a fixed order and calls the private constructor, which only stores the references.
 * The first lookup that returns null stops the walk and becomes a NullPointerException naming that
 * id. The root must be a LinearLayout, because bind casts it to one.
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
 * Instances come only from bind, since the constructor is private and bind is its only caller;
 * every field is final, so a binding keeps pointing at the views it was built from.
 */
public final class ActivityRegistFillInfoBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; it is the same object as
   * registFillInfoLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VariableStateButton btnNext;

  @NonNull
  public final EditText etCheck;

  @NonNull
  public final TextView iconPassword;

  @NonNull
  public final ImageView iconRegistBaomiUserinfo;

  @NonNull
  public final ImageView iconRegistFemale;

  @NonNull
  public final ImageView iconRegistMale;

  @NonNull
  public final TextView iconUsername;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final ImageView ivSelectPrivacyRegister;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llTiaokuan;

  @NonNull
  public final EditText password;

  @NonNull
  public final RelativeLayout passwordCon;

  /**
   * Not found by id: bind fills it with the root view itself cast to LinearLayout, so this field
   * and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout registFillInfoLayout;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlUsername;

  @NonNull
  public final TextView tvBaomiLabelUserinfo;

  @NonNull
  public final TextView tvCheckMsg;

  @NonNull
  public final TextView tvDesPrivacyRegister;

  @NonNull
  public final TextView tvFemaleLabel;

  @NonNull
  public final TextView tvMaleLabel;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText username;

  @NonNull
  public final View vCheckDivider;

  @NonNull
  public final View vPasswordDivider;

  @NonNull
  public final View vSexDivider;

  @NonNull
  public final View vUsernameDivider;

  @NonNull
  public final WarningView warningview;

  /**
   * Does no checks of its own, so the non-null guarantee rests on bind; the argument order must
   * match bind's call exactly, because swapping two arguments of the same type, such as two of the
   * many TextViews, still compiles but binds the wrong view to a field.
   */
  private ActivityRegistFillInfoBinding(@NonNull LinearLayout rootView,
      @NonNull VariableStateButton btnNext, @NonNull EditText etCheck, @NonNull TextView iconPassword,
      @NonNull ImageView iconRegistBaomiUserinfo, @NonNull ImageView iconRegistFemale,
      @NonNull ImageView iconRegistMale, @NonNull TextView iconUsername, @NonNull ImageView imvCheck,
      @NonNull ImageView ivSelectPrivacyRegister, @NonNull LinearLayout llSex,
      @NonNull LinearLayout llTiaokuan, @NonNull EditText password,
      @NonNull RelativeLayout passwordCon, @NonNull LinearLayout registFillInfoLayout,
      @NonNull RelativeLayout rlCheck, @NonNull RelativeLayout rlUsername,
      @NonNull TextView tvBaomiLabelUserinfo, @NonNull TextView tvCheckMsg,
      @NonNull TextView tvDesPrivacyRegister, @NonNull TextView tvFemaleLabel,
      @NonNull TextView tvMaleLabel, @NonNull TextView tvPrivacy, @NonNull TextView tvService,
      @NonNull TextView tvTitle, @NonNull EditText username, @NonNull View vCheckDivider,
      @NonNull View vPasswordDivider, @NonNull View vSexDivider, @NonNull View vUsernameDivider,
      @NonNull WarningView warningview) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCheck = etCheck;
    this.iconPassword = iconPassword;
    this.iconRegistBaomiUserinfo = iconRegistBaomiUserinfo;
    this.iconRegistFemale = iconRegistFemale;
    this.iconRegistMale = iconRegistMale;
    this.iconUsername = iconUsername;
    this.imvCheck = imvCheck;
    this.ivSelectPrivacyRegister = ivSelectPrivacyRegister;
    this.llSex = llSex;
    this.llTiaokuan = llTiaokuan;
    this.password = password;
    this.passwordCon = passwordCon;
    this.registFillInfoLayout = registFillInfoLayout;
    this.rlCheck = rlCheck;
    this.rlUsername = rlUsername;
    this.tvBaomiLabelUserinfo = tvBaomiLabelUserinfo;
    this.tvCheckMsg = tvCheckMsg;
    this.tvDesPrivacyRegister = tvDesPrivacyRegister;
    this.tvFemaleLabel = tvFemaleLabel;
    this.tvMaleLabel = tvMaleLabel;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
    this.username = username;
    this.vCheckDivider = vCheckDivider;
    this.vPasswordDivider = vPasswordDivider;
    this.vSexDivider = vSexDivider;
    this.vUsernameDivider = vUsernameDivider;
    this.warningview = warningview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistFillInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistFillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true, so inflate returns the layout's
    // own root rather than parent; a non-null parent still supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_regist_fill_info, parent, false);
    // With attachToParent true and a null parent this reaches parent.addView and throws
    // NullPointerException, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds from the inflated root rather than from parent, so the lookups search only this
    // layout's tree.
    return bind(root);
  }

  @NonNull
  public static ActivityRegistFillInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id of the missing view.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // failed; the lookup order therefore decides which id is reported when several are absent:
    // with both et_check and password missing, et_check is named because it is checked first.
    missingId: {
      id = R.id.btn_next;
      VariableStateButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_check;
      EditText etCheck = rootView.findViewById(id);
      if (etCheck == null) {
        break missingId;
      }

      id = R.id.icon_password;
      TextView iconPassword = rootView.findViewById(id);
      if (iconPassword == null) {
        break missingId;
      }

      id = R.id.icon_regist_baomi_userinfo;
      ImageView iconRegistBaomiUserinfo = rootView.findViewById(id);
      if (iconRegistBaomiUserinfo == null) {
        break missingId;
      }

      id = R.id.icon_regist_female;
      ImageView iconRegistFemale = rootView.findViewById(id);
      if (iconRegistFemale == null) {
        break missingId;
      }

      id = R.id.icon_regist_male;
      ImageView iconRegistMale = rootView.findViewById(id);
      if (iconRegistMale == null) {
        break missingId;
      }

      id = R.id.icon_username;
      TextView iconUsername = rootView.findViewById(id);
      if (iconUsername == null) {
        break missingId;
      }

      id = R.id.imv_check;
      ImageView imvCheck = rootView.findViewById(id);
      if (imvCheck == null) {
        break missingId;
      }

      id = R.id.iv_select_privacy_register;
      ImageView ivSelectPrivacyRegister = rootView.findViewById(id);
      if (ivSelectPrivacyRegister == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_tiaokuan;
      LinearLayout llTiaokuan = rootView.findViewById(id);
      if (llTiaokuan == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_con;
      RelativeLayout passwordCon = rootView.findViewById(id);
      if (passwordCon == null) {
        break missingId;
      }

      // Taken from the root without a lookup or null check; a root that is not a LinearLayout
      // makes this cast throw ClassCastException instead of the missing-view error.
      LinearLayout registFillInfoLayout = (LinearLayout) rootView;

      id = R.id.rl_check;
      RelativeLayout rlCheck = rootView.findViewById(id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_username;
      RelativeLayout rlUsername = rootView.findViewById(id);
      if (rlUsername == null) {
        break missingId;
      }

      id = R.id.tv_baomi_label_userinfo;
      TextView tvBaomiLabelUserinfo = rootView.findViewById(id);
      if (tvBaomiLabelUserinfo == null) {
        break missingId;
      }

      id = R.id.tv_check_msg;
      TextView tvCheckMsg = rootView.findViewById(id);
      if (tvCheckMsg == null) {
        break missingId;
      }

      id = R.id.tv_des_privacy_register;
      TextView tvDesPrivacyRegister = rootView.findViewById(id);
      if (tvDesPrivacyRegister == null) {
        break missingId;
      }

      id = R.id.tv_female_label;
      TextView tvFemaleLabel = rootView.findViewById(id);
      if (tvFemaleLabel == null) {
        break missingId;
      }

      id = R.id.tv_male_label;
      TextView tvMaleLabel = rootView.findViewById(id);
      if (tvMaleLabel == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.v_check_divider;
      View vCheckDivider = rootView.findViewById(id);
      if (vCheckDivider == null) {
        break missingId;
      }

      id = R.id.v_password_divider;
      View vPasswordDivider = rootView.findViewById(id);
      if (vPasswordDivider == null) {
        break missingId;
      }

      id = R.id.v_sex_divider;
      View vSexDivider = rootView.findViewById(id);
      if (vSexDivider == null) {
        break missingId;
      }

      id = R.id.v_username_divider;
      View vUsernameDivider = rootView.findViewById(id);
      if (vUsernameDivider == null) {
        break missingId;
      }

      id = R.id.warningview;
      WarningView warningview = rootView.findViewById(id);
      if (warningview == null) {
        break missingId;
      }

      // Reached only after all 29 id lookups returned non-null views.
      return new ActivityRegistFillInfoBinding((LinearLayout) rootView, btnNext, etCheck,
          iconPassword, iconRegistBaomiUserinfo, iconRegistFemale, iconRegistMale, iconUsername,
          imvCheck, ivSelectPrivacyRegister, llSex, llTiaokuan, password, passwordCon,
          registFillInfoLayout, rlCheck, rlUsername, tvBaomiLabelUserinfo, tvCheckMsg,
          tvDesPrivacyRegister, tvFemaleLabel, tvMaleLabel, tvPrivacy, tvService, tvTitle, username,
          vCheckDivider, vPasswordDivider, vSexDivider, vUsernameDivider, warningview);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance exists, so no partly filled binding reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
