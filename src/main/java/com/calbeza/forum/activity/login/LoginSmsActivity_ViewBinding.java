/*
 * Binds LoginSmsActivity's views to its fields and routes clicks on two of them, tv_service and
 * tv_privacy, to the activity's onClick. The constructor fills 22 fields by id from a root view,
 * checking each against its declared type. It then sets a debouncing listener on the two clickable
 * views, which are not kept in fields. unbind nulls the target and the fields; it is meant to be
 * called once, after the constructor.
 */
package com.calbeza.forum.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.WarningView;

public class LoginSmsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private LoginSmsActivity target;

  public LoginSmsActivity_ViewBinding(LoginSmsActivity target) {
    // The decor view of the activity's window is the root searched, so the content view has to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  public LoginSmsActivity_ViewBinding(final LoginSmsActivity target, View source) {
    this.target = target;

    // Field names mix styles (givBg, btn_login, rlCheckSms). They must match the activity's fields
    // exactly, since they are assigned directly.
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", VariableStateButton.class);
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    target.tv_regist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tv_regist'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    target.et_check_sms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'et_check_sms'", EditText.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.rlCheckSms = Utils.findRequiredViewAsType(source, R.id.rl_check_sms, "field 'rlCheckSms'", RelativeLayout.class);
    target.tv_password_login = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    target.tv_get_message = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tv_get_message'", TextView.class);
    target.rl_country = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rl_country'", RelativeLayout.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    // Here and on the next two lines the field name and the view id differ: registTv takes
    // tv_regist_login, tvDescPrivacy takes tv_des_privacy, and iv_privacy takes
    // iv_select_privacy_login.
    target.registTv = Utils.findRequiredViewAsType(source, R.id.tv_regist_login, "field 'registTv'", TextView.class);
    target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
    target.iv_privacy = Utils.findRequiredViewAsType(source, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
    // Both views send clicks to the same target.onClick, which gets the clicked view and has to
    // tell them apart by id. DebouncingOnClickListener ignores further taps until a task it posts
    // to the main thread enables clicks again, so two quick taps give one onClick.
    Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken and nulled first, so a repeat call throws and the fields are not touched
    // twice.
    LoginSmsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields read null, so activity code that runs after unbind must not
    // use them.
    target.givBg = null;
    target.btn_login = null;
    target.tv_forget = null;
    target.tv_regist = null;
    target.et_phone = null;
    target.et_check = null;
    target.et_check_sms = null;
    target.rl_finish = null;
    target.imv_check = null;
    target.rl_check = null;
    target.rlCheckSms = null;
    target.tv_password_login = null;
    target.tv_get_message = null;
    target.rl_country = null;
    target.tv_country = null;
    target.tv_phone = null;
    target.llPhone = null;
    target.tvTitle = null;
    target.warningView = null;
    target.registTv = null;
    target.tvDescPrivacy = null;
    target.iv_privacy = null;
  }
}
