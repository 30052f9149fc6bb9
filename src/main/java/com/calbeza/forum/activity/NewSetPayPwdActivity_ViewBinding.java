/*
 * Generated ButterKnife binding for NewSetPayPwdActivity that fills each @BindView field from the
 * view with the matching id, then clears them all in unbind. Each lookup fails with an exception
 * if the id is missing from the view tree or the view has another type, so the layout must contain
 * every id listed here. The activity calls ButterKnife.bind after setContentView, which selects
 * the single-argument constructor.
 */
package com.calbeza.forum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.WarningView;

public class NewSetPayPwdActivity_ViewBinding implements Unbinder {
  private NewSetPayPwdActivity target;

  @UiThread
  public NewSetPayPwdActivity_ViewBinding(NewSetPayPwdActivity target) {
    // With no explicit root, the search starts at the window's decor view, so it covers the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSetPayPwdActivity_ViewBinding(NewSetPayPwdActivity target, View source) {
    this.target = target;

    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.etPasswordPay = Utils.findRequiredViewAsType(source, R.id.et_password_pay, "field 'etPasswordPay'", EditText.class);
    target.etConfirmPasswordPay = Utils.findRequiredViewAsType(source, R.id.et_confirm_password_pay, "field 'etConfirmPasswordPay'", EditText.class);
    target.tvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password, "field 'tvConfirmPassword'", TextView.class);
    target.btnSetPassword = Utils.findRequiredViewAsType(source, R.id.btn_set_password, "field 'btnSetPassword'", VariableStateButton.class);
    // The two dividers are bound as plain View with no type check, since the activity only sets
    // their background colour.
    target.dividerPassword = Utils.findRequiredView(source, R.id.divider_password, "field 'dividerPassword'");
    target.dividerConfirmPassword = Utils.findRequiredView(source, R.id.divider_confirm_password, "field 'dividerConfirmPassword'");
    target.warningview = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningview'", WarningView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSetPayPwdActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this binding's references to the views so they are not kept past
    // the activity's view lifetime.
    target.rlFinish = null;
    target.tvPassword = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.etPasswordPay = null;
    target.etConfirmPasswordPay = null;
    target.tvConfirmPassword = null;
    target.btnSetPassword = null;
    target.dividerPassword = null;
    target.dividerConfirmPassword = null;
    target.warningview = null;
    target.title = null;
    target.des = null;
  }
}
