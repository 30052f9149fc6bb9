/*
 * Binds the activity_set_account layout, a settings screen of account, binding, auth, address and
 * pay rows, to typed fields. inflate creates the view tree and hands it to bind; bind checks every
 * required ID in turn and only then calls the private constructor, so a returned binding never
 * holds a null view. The root LinearLayout is stored both as rootView and as activitySetAccount.
 * The first absent ID in bind's order stops the lookups and becomes the NullPointerException
 * message.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivitySetAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root, not through an ID lookup.
   */
  @NonNull
  public final LinearLayout activitySetAccount;

  @NonNull
  public final RelativeLayout btnBack;

  /**
   * Typed as plain View, like lineQq and lineWeibo, so bind performs no cast and any widget with
   * this ID is accepted.
   */
  @NonNull
  public final View lineAuth;

  @NonNull
  public final View lineQq;

  @NonNull
  public final View lineWeibo;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final LinearLayout llBindMobile;

  @NonNull
  public final LinearLayout llBindQq;

  @NonNull
  public final LinearLayout llBindWeibo;

  @NonNull
  public final LinearLayout llBindWx;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llCompanyAuth;

  @NonNull
  public final LinearLayout llCompanyAuthCenter;

  @NonNull
  public final LinearLayout llFindPay;

  @NonNull
  public final LinearLayout llManageAddress;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPersonAuthCenter;

  @NonNull
  public final LinearLayout llSettingPay;

  @NonNull
  public final TextView paiParticipateTitle;

  /**
   * Unlike the other lookups, this is the AndroidX Toolbar, so the layout must use that class for
   * the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBindMobile;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvBindQq;

  @NonNull
  public final TextView tvBindWeibo;

  @NonNull
  public final TextView tvBindWx;

  @NonNull
  public final TextView tvChangeMobile;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvSettingPay;

  /**
   * Arguments are matched by position, and many share a type, so swapping two LinearLayout or
   * TextView arguments here or in the call in bind would still compile but wire views to the wrong
   * fields.
   */
  private ActivitySetAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySetAccount, @NonNull RelativeLayout btnBack,
      @NonNull View lineAuth, @NonNull View lineQq, @NonNull View lineWeibo,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llAuth,
      @NonNull LinearLayout llBindMobile, @NonNull LinearLayout llBindQq,
      @NonNull LinearLayout llBindWeibo, @NonNull LinearLayout llBindWx,
      @NonNull LinearLayout llChangePassword, @NonNull LinearLayout llCompanyAuth,
      @NonNull LinearLayout llCompanyAuthCenter, @NonNull LinearLayout llFindPay,
      @NonNull LinearLayout llManageAddress, @NonNull LinearLayout llPay,
      @NonNull LinearLayout llPersonAuthCenter, @NonNull LinearLayout llSettingPay,
      @NonNull TextView paiParticipateTitle, @NonNull Toolbar toolbar, @NonNull TextView tvBindMobile,
      @NonNull TextView tvBindPhone, @NonNull TextView tvBindQq, @NonNull TextView tvBindWeibo,
      @NonNull TextView tvBindWx, @NonNull TextView tvChangeMobile, @NonNull TextView tvMobile,
      @NonNull TextView tvSettingPay) {
    this.rootView = rootView;
    this.activitySetAccount = activitySetAccount;
    this.btnBack = btnBack;
    this.lineAuth = lineAuth;
    this.lineQq = lineQq;
    this.lineWeibo = lineWeibo;
    this.llAddress = llAddress;
    this.llAuth = llAuth;
    this.llBindMobile = llBindMobile;
    this.llBindQq = llBindQq;
    this.llBindWeibo = llBindWeibo;
    this.llBindWx = llBindWx;
    this.llChangePassword = llChangePassword;
    this.llCompanyAuth = llCompanyAuth;
    this.llCompanyAuthCenter = llCompanyAuthCenter;
    this.llFindPay = llFindPay;
    this.llManageAddress = llManageAddress;
    this.llPay = llPay;
    this.llPersonAuthCenter = llPersonAuthCenter;
    this.llSettingPay = llSettingPay;
    this.paiParticipateTitle = paiParticipateTitle;
    this.toolbar = toolbar;
    this.tvBindMobile = tvBindMobile;
    this.tvBindPhone = tvBindPhone;
    this.tvBindQq = tvBindQq;
    this.tvBindWeibo = tvBindWeibo;
    this.tvBindWx = tvBindWx;
    this.tvChangeMobile = tvChangeMobile;
    this.tvMobile = tvMobile;
    this.tvSettingPay = tvSettingPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add the root, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so parent only contributes layout
    // parameters; the explicit addView then attaches, and it needs parent to be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAccountBinding bind(@NonNull View rootView) {
    // Holds the ID being checked; because it is set before each findViewById, a break leaves it
    // naming the view that was not found.
    int id;
    missingId: {
      // Taken directly from the root, before any ID is set, so it can never trigger the
      // missing-view path; a non-LinearLayout root throws ClassCastException instead.
      LinearLayout activitySetAccount = (LinearLayout) rootView;

      // Lookups run in the order of the fields, alphabetical by name, and each search covers the
      // root and all its descendants; with several IDs absent, only the first in this order is
      // reported.
      id = R.id.btn_back;
      RelativeLayout btnBack = (RelativeLayout) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.line_auth;
      // No cast is applied to the three divider views, so only their presence is checked.
      View lineAuth = rootView.findViewById(id);
      if (lineAuth == null) {
        break missingId;
      }

      id = R.id.line_qq;
      View lineQq = rootView.findViewById(id);
      if (lineQq == null) {
        break missingId;
      }

      id = R.id.line_weibo;
      View lineWeibo = rootView.findViewById(id);
      if (lineWeibo == null) {
        break missingId;
      }

      id = R.id.ll_address;
      // A view with this ID that is not a LinearLayout makes the cast throw ClassCastException,
      // not the missing-view exception, and the same holds for every cast lookup below.
      LinearLayout llAddress = (LinearLayout) rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_auth;
      LinearLayout llAuth = (LinearLayout) rootView.findViewById(id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.ll_bind_mobile;
      LinearLayout llBindMobile = (LinearLayout) rootView.findViewById(id);
      if (llBindMobile == null) {
        break missingId;
      }

      id = R.id.ll_bind_qq;
      LinearLayout llBindQq = (LinearLayout) rootView.findViewById(id);
      if (llBindQq == null) {
        break missingId;
      }

      id = R.id.ll_bind_weibo;
      LinearLayout llBindWeibo = (LinearLayout) rootView.findViewById(id);
      if (llBindWeibo == null) {
        break missingId;
      }

      id = R.id.ll_bind_wx;
      LinearLayout llBindWx = (LinearLayout) rootView.findViewById(id);
      if (llBindWx == null) {
        break missingId;
      }

      id = R.id.ll_change_password;
      LinearLayout llChangePassword = (LinearLayout) rootView.findViewById(id);
      if (llChangePassword == null) {
        break missingId;
      }

      id = R.id.ll_company_auth;
      LinearLayout llCompanyAuth = (LinearLayout) rootView.findViewById(id);
      if (llCompanyAuth == null) {
        break missingId;
      }

      id = R.id.ll_company_auth_center;
      LinearLayout llCompanyAuthCenter = (LinearLayout) rootView.findViewById(id);
      if (llCompanyAuthCenter == null) {
        break missingId;
      }

      id = R.id.ll_find_pay;
      LinearLayout llFindPay = (LinearLayout) rootView.findViewById(id);
      if (llFindPay == null) {
        break missingId;
      }

      id = R.id.ll_manage_address;
      LinearLayout llManageAddress = (LinearLayout) rootView.findViewById(id);
      if (llManageAddress == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = (LinearLayout) rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_person_auth_center;
      LinearLayout llPersonAuthCenter = (LinearLayout) rootView.findViewById(id);
      if (llPersonAuthCenter == null) {
        break missingId;
      }

      id = R.id.ll_setting_pay;
      LinearLayout llSettingPay = (LinearLayout) rootView.findViewById(id);
      if (llSettingPay == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = (TextView) rootView.findViewById(id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found by the shared ID toolbar; a layout with a second view using this ID would bind
      // whichever match findViewById returns.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bind_mobile;
      TextView tvBindMobile = (TextView) rootView.findViewById(id);
      if (tvBindMobile == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = (TextView) rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_bind_qq;
      TextView tvBindQq = (TextView) rootView.findViewById(id);
      if (tvBindQq == null) {
        break missingId;
      }

      id = R.id.tv_bind_weibo;
      TextView tvBindWeibo = (TextView) rootView.findViewById(id);
      if (tvBindWeibo == null) {
        break missingId;
      }

      id = R.id.tv_bind_wx;
      TextView tvBindWx = (TextView) rootView.findViewById(id);
      if (tvBindWx == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile;
      TextView tvChangeMobile = (TextView) rootView.findViewById(id);
      if (tvChangeMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = (TextView) rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_setting_pay;
      TextView tvSettingPay = (TextView) rootView.findViewById(id);
      if (tvSettingPay == null) {
        break missingId;
      }

      // Reached only when none of the checks above broke out of the block, so every argument is
      // non-null.
      return new ActivitySetAccountBinding((LinearLayout) rootView, activitySetAccount, btnBack,
          lineAuth, lineQq, lineWeibo, llAddress, llAuth, llBindMobile, llBindQq, llBindWeibo,
          llBindWx, llChangePassword, llCompanyAuth, llCompanyAuthCenter, llFindPay,
          llManageAddress, llPay, llPersonAuthCenter, llSettingPay, paiParticipateTitle, toolbar,
          tvBindMobile, tvBindPhone, tvBindQq, tvBindWeibo, tvBindWx, tvChangeMobile, tvMobile,
          tvSettingPay);
    }
    // The numeric ID saved in id is resolved to its resource name, e.g.
    // com.calbeza.forum:id/ll_pay, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
