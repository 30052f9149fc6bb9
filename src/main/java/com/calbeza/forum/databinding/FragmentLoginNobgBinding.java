/*
 * Holds typed references to the views of the fragment_login_nobg layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate methods inflate that layout and end in
 * bind. bind can also be given a tree that was inflated elsewhere. It looks up each required id
 * under the root and throws an exception naming the first id it cannot find. Otherwise it passes
 * every view to the private constructor. The resulting object never changes: every field is final
 * and set once. getRoot returns the layout's top view, which must be a ConstraintLayout.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.ClearableEditText;
import com.calbeza.forum.wedgit.WarningView;

/**
 * Implements ViewBinding, so code written against that interface can get the root through getRoot.
 * The root and the public view fields are the whole state of an instance.
 */
public final class FragmentLoginNobgBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the same object bind received, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VariableStateButton btnLogin;

  @NonNull
  public final ImageView btnQq;

  @NonNull
  public final ImageView btnWeibo;

  @NonNull
  public final ImageView btnWeixin;

  @NonNull
  public final RelativeLayout con;

  @NonNull
  public final TextView forget;

  @NonNull
  public final ImageView givBg;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView iconPassword;

  @NonNull
  public final TextView iconUsername;

  @NonNull
  public final ImageView imageDropdown;

  @NonNull
  public final ImageView ivSelectPrivacyLogin;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout llInputPassword;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final ClearableEditText password;

  @NonNull
  public final TextView regist;

  @NonNull
  public final RelativeLayout rlDrop;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView tvDesPrivacy;

  @NonNull
  public final VariableStateButton tvPrivacy;

  @NonNull
  public final VariableStateButton tvService;

  @NonNull
  public final TextView tvSmsLogin;

  @NonNull
  public final ClearableEditText username;

  /**
   * vEditPwd and vEditUsername are typed as plain View, so callers get only View methods from them
   * without a cast.
   */
  @NonNull
  public final View vEditPwd;

  @NonNull
  public final View vEditUsername;

  @NonNull
  public final WarningView warningview;

  /**
   * Private, so bind in this class is the one place instances are made. The constructor does no
   * checks and relies on bind having rejected nulls. Arguments must keep the declared order:
   * neighbours often share a type, such as the three ImageView buttons, and a swap would still
   * compile.
   */
  private FragmentLoginNobgBinding(@NonNull ConstraintLayout rootView,
      @NonNull VariableStateButton btnLogin, @NonNull ImageView btnQq, @NonNull ImageView btnWeibo,
      @NonNull ImageView btnWeixin, @NonNull RelativeLayout con, @NonNull TextView forget,
      @NonNull ImageView givBg, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull TextView iconPassword, @NonNull TextView iconUsername,
      @NonNull ImageView imageDropdown, @NonNull ImageView ivSelectPrivacyLogin,
      @NonNull LinearLayout linearName, @NonNull LinearLayout llInputPassword,
      @NonNull LinearLayout llThird, @NonNull ClearableEditText password, @NonNull TextView regist,
      @NonNull RelativeLayout rlDrop, @NonNull RelativeLayout rlFinish,
      @NonNull TextView tvDesPrivacy, @NonNull VariableStateButton tvPrivacy,
      @NonNull VariableStateButton tvService, @NonNull TextView tvSmsLogin,
      @NonNull ClearableEditText username, @NonNull View vEditPwd, @NonNull View vEditUsername,
      @NonNull WarningView warningview) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnQq = btnQq;
    this.btnWeibo = btnWeibo;
    this.btnWeixin = btnWeixin;
    this.con = con;
    this.forget = forget;
    this.givBg = givBg;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.iconPassword = iconPassword;
    this.iconUsername = iconUsername;
    this.imageDropdown = imageDropdown;
    this.ivSelectPrivacyLogin = ivSelectPrivacyLogin;
    this.linearName = linearName;
    this.llInputPassword = llInputPassword;
    this.llThird = llThird;
    this.password = password;
    this.regist = regist;
    this.rlDrop = rlDrop;
    this.rlFinish = rlFinish;
    this.tvDesPrivacy = tvDesPrivacy;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
    this.tvSmsLogin = tvSmsLogin;
    this.username = username;
    this.vEditPwd = vEditPwd;
    this.vEditUsername = vEditUsername;
    this.warningview = warningview;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentLoginNobgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true. Otherwise parent.addView
   * throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentLoginNobgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that fit that container. Passing
    // false stops the inflater from attaching, which keeps root as the layout's own top view
    // rather than the parent; bind needs that view, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_login_nobg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing, the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. If a view is found under the right id but
   * belongs to another class, the assignment from findViewById throws ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public static FragmentLoginNobgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // The label marks a plain block, not a loop. break missingId skips the return and jumps
    // straight to the error path. The label does not clash with the String of the same name
    // declared below, because labels have their own namespace.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the message names the
      // earliest. For example, if both tv_privacy and username are missing, the break happens at
      // tv_privacy and username is never searched.
      id = R.id.btn_login;
      VariableStateButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      ImageView btnQq = rootView.findViewById(id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_weibo;
      ImageView btnWeibo = rootView.findViewById(id);
      if (btnWeibo == null) {
        break missingId;
      }

      id = R.id.btn_weixin;
      ImageView btnWeixin = rootView.findViewById(id);
      if (btnWeixin == null) {
        break missingId;
      }

      id = R.id.con;
      RelativeLayout con = rootView.findViewById(id);
      if (con == null) {
        break missingId;
      }

      id = R.id.forget;
      TextView forget = rootView.findViewById(id);
      if (forget == null) {
        break missingId;
      }

      id = R.id.giv_bg;
      ImageView givBg = rootView.findViewById(id);
      if (givBg == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.icon_password;
      TextView iconPassword = rootView.findViewById(id);
      if (iconPassword == null) {
        break missingId;
      }

      id = R.id.icon_username;
      TextView iconUsername = rootView.findViewById(id);
      if (iconUsername == null) {
        break missingId;
      }

      id = R.id.image_dropdown;
      ImageView imageDropdown = rootView.findViewById(id);
      if (imageDropdown == null) {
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

      id = R.id.ll_input_password;
      LinearLayout llInputPassword = rootView.findViewById(id);
      if (llInputPassword == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = rootView.findViewById(id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.password;
      ClearableEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.regist;
      TextView regist = rootView.findViewById(id);
      if (regist == null) {
        break missingId;
      }

      id = R.id.rl_drop;
      RelativeLayout rlDrop = rootView.findViewById(id);
      if (rlDrop == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv_des_privacy;
      TextView tvDesPrivacy = rootView.findViewById(id);
      if (tvDesPrivacy == null) {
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

      id = R.id.tv_sms_login;
      TextView tvSmsLogin = rootView.findViewById(id);
      if (tvSmsLogin == null) {
        break missingId;
      }

      id = R.id.username;
      ClearableEditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.v_edit_pwd;
      View vEditPwd = rootView.findViewById(id);
      if (vEditPwd == null) {
        break missingId;
      }

      id = R.id.v_edit_username;
      View vEditUsername = rootView.findViewById(id);
      if (vEditUsername == null) {
        break missingId;
      }

      id = R.id.warningview;
      WarningView warningview = rootView.findViewById(id);
      if (warningview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's top view to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentLoginNobgBinding((ConstraintLayout) rootView, btnLogin, btnQq, btnWeibo,
          btnWeixin, con, forget, givBg, guideline2, guideline3, iconPassword, iconUsername,
          imageDropdown, ivSelectPrivacyLogin, linearName, llInputPassword, llThird, password,
          regist, rlDrop, rlFinish, tvDesPrivacy, tvPrivacy, tvService, tvSmsLogin, username,
          vEditPwd, vEditUsername, warningview);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, is what lets callers treat every field of a
    // returned binding as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
