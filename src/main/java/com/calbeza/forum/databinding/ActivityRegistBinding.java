/*
 * Turns the registration layout, whose root is a FrameLayout, into one object holding its
 * seventeen views: three EditTexts, three ImageViews, a VariableStateButton, four RelativeLayouts,
 * four TextViews, a WarningView and the root. inflate builds the layout, attaches it only when
 * asked, and calls bind. bind looks up sixteen children by id, one by one in field order, and
 * casts the root for the other. The first failed lookup stops the work and produces an exception
 * naming that id. A binding is therefore returned only when every field is filled.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.WarningView;

/**
 * A binding can outlive its views only as long as the caller keeps it, since the class stores
 * direct view references and adds no lifecycle handling.
 */
public final class ActivityRegistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etCheck;

  @NonNull
  public final EditText etNationalPhone;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView givBg;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final ImageView ivIsselectPrivacyRegister;

  @NonNull
  public final VariableStateButton next;

  /**
   * The same FrameLayout as rootView; bind takes it from the root, so it is never looked up or
   * reported missing.
   */
  @NonNull
  public final FrameLayout registLayout;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlNationalPhone;

  @NonNull
  public final RelativeLayout rlSelectCountry;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WarningView warningview;

  /**
   * Eighteen arguments arrive in field order. Several share a type, such as the three EditTexts or
   * the four TextViews, so a swapped pair would still compile and bind would silently cross the
   * fields. Keep the call in bind in this exact order.
   */
  private ActivityRegistBinding(@NonNull FrameLayout rootView, @NonNull EditText etCheck,
      @NonNull EditText etNationalPhone, @NonNull EditText etPhone, @NonNull ImageView givBg,
      @NonNull ImageView imvCheck, @NonNull ImageView ivIsselectPrivacyRegister,
      @NonNull VariableStateButton next, @NonNull FrameLayout registLayout,
      @NonNull RelativeLayout rlCheck, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlNationalPhone, @NonNull RelativeLayout rlSelectCountry,
      @NonNull TextView tvCountry, @NonNull TextView tvCountryCode, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull WarningView warningview) {
    this.rootView = rootView;
    this.etCheck = etCheck;
    this.etNationalPhone = etNationalPhone;
    this.etPhone = etPhone;
    this.givBg = givBg;
    this.imvCheck = imvCheck;
    this.ivIsselectPrivacyRegister = ivIsselectPrivacyRegister;
    this.next = next;
    this.registLayout = registLayout;
    this.rlCheck = rlCheck;
    this.rlFinish = rlFinish;
    this.rlNationalPhone = rlNationalPhone;
    this.rlSelectCountry = rlSelectCountry;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.warningview = warningview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater produce layout params for it, while false leaves the view
    // detached until the optional addView below. That call needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_regist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in field order, and each assigns id before searching, so on a miss id
      // always holds the id being searched at that moment.
      id = R.id.et_check;
      EditText etCheck = rootView.findViewById(id);
      if (etCheck == null) {
        break missingId;
      }

      id = R.id.et_national_phone;
      EditText etNationalPhone = rootView.findViewById(id);
      if (etNationalPhone == null) {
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

      id = R.id.iv_isselect_privacy_register;
      ImageView ivIsselectPrivacyRegister = rootView.findViewById(id);
      if (ivIsselectPrivacyRegister == null) {
        break missingId;
      }

      id = R.id.next;
      // VariableStateButton is an app widget type. A view with id next of any other type makes
      // this assignment throw ClassCastException instead of taking the missing-view path.
      VariableStateButton next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      // The root cast sits in the middle of the lookups. If the root is not a FrameLayout and
      // et_check is also missing, the missing-id exception is thrown first and this cast is never
      // reached.
      FrameLayout registLayout = (FrameLayout) rootView;

      id = R.id.rl_check;
      RelativeLayout rlCheck = rootView.findViewById(id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_national_phone;
      RelativeLayout rlNationalPhone = rootView.findViewById(id);
      if (rlNationalPhone == null) {
        break missingId;
      }

      id = R.id.rl_select_country;
      RelativeLayout rlSelectCountry = rootView.findViewById(id);
      if (rlSelectCountry == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.warningview;
      WarningView warningview = rootView.findViewById(id);
      if (warningview == null) {
        break missingId;
      }

      // Both rootView and registLayout receive the same root here, one through a fresh cast and
      // one through the earlier local.
      return new ActivityRegistBinding((FrameLayout) rootView, etCheck, etNationalPhone, etPhone,
          givBg, imvCheck, ivIsselectPrivacyRegister, next, registLayout, rlCheck, rlFinish,
          rlNationalPhone, rlSelectCountry, tvCountry, tvCountryCode, tvTip, tvTitle, warningview);
    }
    // Example: if every view up to iv_isselect_privacy_register is found but next is missing, id
    // is R.id.next here, and the message names next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
