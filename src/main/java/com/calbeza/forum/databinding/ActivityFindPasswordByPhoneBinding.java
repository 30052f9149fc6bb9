/*
 * Binds the activity_find_password_by_phone layout's root LinearLayout to twenty-two public
 * fields. These include three EditText inputs, four plain View dividers, a VariableStateButton, a
 * WarningView, two RelativeLayout rows and a set of TextViews and an ImageView. inflate builds the
 * tree and passes its root to bind, which finds each child by id in a fixed order and throws on
 * the first one absent. findPasswordByPhoneLayout is the root itself rather than a looked-up
 * child, so it and getRoot refer to the same object.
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

public final class ActivityFindPasswordByPhoneBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; the same object is also public as
   * findPasswordByPhoneLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VariableStateButton btnNextStep;

  /**
   * Typed as plain View, like the other three dividers, so any view type with this id passes the
   * lookup.
   */
  @NonNull
  public final View dividerCountry;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerPicCode;

  @NonNull
  public final View dividerSmsCode;

  @NonNull
  public final EditText etCheck;

  @NonNull
  public final EditText etCheckSms;

  @NonNull
  public final EditText etPhone;

  /**
   * Set to the root view by bind, not found among the children.
   */
  @NonNull
  public final LinearLayout findPasswordByPhoneLayout;

  /**
   * Typed TextView despite holding an icon, so the view with the icon_check id must be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView iconCheck;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlCountry;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvGetMessage;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WarningView warningview;

  /**
   * Private; bind is the sole caller and only reaches it once all twenty-one looked-up views are
   * non-null.
   */
  private ActivityFindPasswordByPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull VariableStateButton btnNextStep, @NonNull View dividerCountry,
      @NonNull View dividerPhone, @NonNull View dividerPicCode, @NonNull View dividerSmsCode,
      @NonNull EditText etCheck, @NonNull EditText etCheckSms, @NonNull EditText etPhone,
      @NonNull LinearLayout findPasswordByPhoneLayout, @NonNull TextView iconCheck,
      @NonNull ImageView imvCheck, @NonNull LinearLayout linearName, @NonNull RelativeLayout rlCheck,
      @NonNull RelativeLayout rlCountry, @NonNull TextView tvCountry,
      @NonNull TextView tvCountryName, @NonNull TextView tvGetMessage, @NonNull TextView tvHint,
      @NonNull TextView tvPhone, @NonNull TextView tvSmsCode, @NonNull TextView tvTitle,
      @NonNull WarningView warningview) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.dividerCountry = dividerCountry;
    this.dividerPhone = dividerPhone;
    this.dividerPicCode = dividerPicCode;
    this.dividerSmsCode = dividerSmsCode;
    this.etCheck = etCheck;
    this.etCheckSms = etCheckSms;
    this.etPhone = etPhone;
    this.findPasswordByPhoneLayout = findPasswordByPhoneLayout;
    this.iconCheck = iconCheck;
    this.imvCheck = imvCheck;
    this.linearName = linearName;
    this.rlCheck = rlCheck;
    this.rlCountry = rlCountry;
    this.tvCountry = tvCountry;
    this.tvCountryName = tvCountryName;
    this.tvGetMessage = tvGetMessage;
    this.tvHint = tvHint;
    this.tvPhone = tvPhone;
    this.tvSmsCode = tvSmsCode;
    this.tvTitle = tvTitle;
    this.warningview = warningview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that the call returns the layout root and not parent;
    // the root is then attached explicitly. attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_find_password_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordByPhoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Lookups break out of this labeled block at the first null, leaving id set to that view. For
    // example, if tv_hint is absent, the first sixteen lookups succeed and id becomes tv_hint. The
    // exception reports tv_hint, and tv_phone through warningview are never searched.
    missingId: {
      id = R.id.btn_next_step;
      VariableStateButton btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.divider_country;
      View dividerCountry = rootView.findViewById(id);
      if (dividerCountry == null) {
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

      // Taken from the root by cast, so id is not updated and this step cannot trigger the
      // missing-view path; a root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout findPasswordByPhoneLayout = (LinearLayout) rootView;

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

      id = R.id.linear_name;
      LinearLayout linearName = rootView.findViewById(id);
      if (linearName == null) {
        break missingId;
      }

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

      id = R.id.tv_get_message;
      TextView tvGetMessage = rootView.findViewById(id);
      if (tvGetMessage == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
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

      // Last lookup; once it passes, every field has a non-null view and construction proceeds.
      id = R.id.warningview;
      WarningView warningview = rootView.findViewById(id);
      if (warningview == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as findPasswordByPhoneLayout.
      return new ActivityFindPasswordByPhoneBinding((LinearLayout) rootView, btnNextStep,
          dividerCountry, dividerPhone, dividerPicCode, dividerSmsCode, etCheck, etCheckSms, etPhone,
          findPasswordByPhoneLayout, iconCheck, imvCheck, linearName, rlCheck, rlCountry, tvCountry,
          tvCountryName, tvGetMessage, tvHint, tvPhone, tvSmsCode, tvTitle, warningview);
    }
    // Resolves id to its resource name so the exception identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
