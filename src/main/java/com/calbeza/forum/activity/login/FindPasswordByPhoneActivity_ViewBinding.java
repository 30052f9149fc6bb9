/*
 * Binds the views of FindPasswordByPhoneActivity's layout to its fields and clears them again.
 * Each of the 22 fields is looked up by id in a root view, checked against the field's type, and
 * stored straight into the activity, so the activity must already hold the layout when a binding
 * is made. No click listeners are set here, so unbind has only fields to null. One binding serves
 * one constructor call and at most one unbind, in that order.
 */
package com.calbeza.forum.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.WarningView;

public class FindPasswordByPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; the constructor sets it and unbind nulls it, which is how a second unbind
   * is detected.
   */
  private FindPasswordByPhoneActivity target;

  /**
   * Uses the window's decor view as the root, so the whole window is searched; setContentView must
   * have run before this, or the first lookup fails.
   */
  public FindPasswordByPhoneActivity_ViewBinding(FindPasswordByPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are written in the order below; if an id is missing from source or its view has another
   * type, Utils throws with the quoted field description and the fields after it stay unset.
   */
  public FindPasswordByPhoneActivity_ViewBinding(final FindPasswordByPhoneActivity target, View source) {
    this.target = target;

    target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", VariableStateButton.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
    target.iconCheck = Utils.findRequiredViewAsType(source, R.id.icon_check, "field 'iconCheck'", TextView.class);
    target.tvGetMessage = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    target.etCheckSms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'etCheckSms'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    // The four dividers are kept as plain View, so no type check is made on them.
    target.dividerCountry = Utils.findRequiredView(source, R.id.divider_country, "field 'dividerCountry'");
    target.dividerPhone = Utils.findRequiredView(source, R.id.divider_phone, "field 'dividerPhone'");
    target.dividerPicCode = Utils.findRequiredView(source, R.id.divider_pic_code, "field 'dividerPicCode'");
    target.dividerSmsCode = Utils.findRequiredView(source, R.id.divider_sms_code, "field 'dividerSmsCode'");
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.imvCheck = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imvCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying and then nulling this.target before clearing means a second call finds null and
    // throws, instead of clearing the fields twice.
    FindPasswordByPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be freed while the activity object lives on; after this,
    // every one of these fields in the activity reads null.
    target.rlCountry = null;
    target.etPhone = null;
    target.warningView = null;
    target.btnNextStep = null;
    target.etCheck = null;
    target.iconCheck = null;
    target.tvGetMessage = null;
    target.rlFinish = null;
    target.tvCountryName = null;
    target.etCheckSms = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.tvSmsCode = null;
    target.dividerCountry = null;
    target.dividerPhone = null;
    target.dividerPicCode = null;
    target.dividerSmsCode = null;
    target.tvHint = null;
    target.rlCheck = null;
    target.linearName = null;
    target.tvCountry = null;
    target.imvCheck = null;
  }
}
