/*
 * Binds the registration user-info screen's views into the activity's fields and routes clicks on
 * eleven of them to the activity's single onClick method. The constructor looks each view up by id
 * under a root view. Every lookup is required, so a missing or wrongly typed view stops binding
 * with an exception. unbind clears all twenty bound fields and removes the eleven listeners
 * through references kept here, and it may run only once.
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

public class RegistUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs and null afterwards; unbind checks it to reject a second call.
   */
  private RegistUserInfoActivity target;

  /**
   * Each view that gets a listener is also kept here, apart from the activity's field, so unbind
   * can still remove the listener after nulling those fields. finishViewRef and privacyViewRef
   * have no activity field at all.
   */
  private View iconRegistMaleViewRef;
  private View iconRegistFemaleViewRef;
  private View femaleLabelViewRef;
  private View maleLabelViewRef;
  private View baomiIconViewRef;
  private View baomiLabelViewRef;
  private View nextButtonViewRef;
  private View serviceViewRef;
  private View privacySelectViewRef;
  private View finishViewRef;
  private View privacyViewRef;

  public RegistUserInfoActivity_ViewBinding(RegistUserInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public RegistUserInfoActivity_ViewBinding(final RegistUserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from source or the view is not of the given class. A layout change that drops or
    // retypes a view therefore fails here at bind time instead of leaving a null field.
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
    target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
    View view;
    // The view is found once, cast for the field and reused for the listener, so the field and the
    // click target are the same object.
    view = Utils.findRequiredView(source, R.id.icon_regist_male, "field 'icon_regist_male' and method 'onClick'");
    target.icon_regist_male = Utils.castView(view, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
    iconRegistMaleViewRef = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled on the main thread. Every listener here calls the same onClick, which must tell the
    // views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_regist_female, "field 'icon_regist_female' and method 'onClick'");
    target.icon_regist_female = Utils.castView(view, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
    iconRegistFemaleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female_label, "field 'tv_female_label' and method 'onClick'");
    target.tv_female_label = Utils.castView(view, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
    femaleLabelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_male_label, "field 'tv_male_label' and method 'onClick'");
    target.tv_male_label = Utils.castView(view, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
    maleLabelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The baomi icon and label ids carry a _userinfo suffix that the activity field names lack;
    // renaming either side must keep this pairing.
    view = Utils.findRequiredView(source, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi' and method 'onClick'");
    target.icon_regist_baomi = Utils.castView(view, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi'", ImageView.class);
    baomiIconViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label' and method 'onClick'");
    target.tv_baomi_label = Utils.castView(view, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label'", TextView.class);
    baomiLabelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_check and imv_check are bound without a listener here.
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
    nextButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    // The three dividers are bound as plain View with no cast, so a view of any type with these
    // ids is accepted.
    target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider, "field 'v_username_divider'");
    target.v_password_divider = Utils.findRequiredView(source, R.id.v_password_divider, "field 'v_password_divider'");
    target.v_check_divider = Utils.findRequiredView(source, R.id.v_check_divider, "field 'v_check_divider'");
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    serviceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_tiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_tiaokuan, "field 'll_tiaokuan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
    target.iv_isselect_privacy = Utils.castView(view, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
    privacySelectViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy_register, "field 'tv_des_privacy'", TextView.class);
    // rl_finish gets only a listener and no activity field, so finishViewRef is the only reference
    // to it held here; tv_privacy below is handled the same way.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    privacyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before the field is nulled, so this run can still clear it
    // while any later call sees null and throws.
    RegistUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor assigned, so the activity no longer holds its views
    // after unbinding.
    target.mUsernameEditText = null;
    target.mPasswordEditText = null;
    target.mWarningView = null;
    target.icon_regist_male = null;
    target.icon_regist_female = null;
    target.tv_female_label = null;
    target.tv_male_label = null;
    target.icon_regist_baomi = null;
    target.tv_baomi_label = null;
    target.rl_check = null;
    target.imv_check = null;
    target.btn_next = null;
    target.et_check = null;
    target.v_username_divider = null;
    target.v_password_divider = null;
    target.v_check_divider = null;
    target.tv_service = null;
    target.ll_tiaokuan = null;
    target.iv_isselect_privacy = null;
    target.tv_des_privacy = null;

    // Listeners are removed through the stored references because the activity's fields are
    // already null at this point; setting null drops each anonymous listener, which holds a
    // reference to the activity.
    iconRegistMaleViewRef.setOnClickListener(null);
    iconRegistMaleViewRef = null;
    iconRegistFemaleViewRef.setOnClickListener(null);
    iconRegistFemaleViewRef = null;
    femaleLabelViewRef.setOnClickListener(null);
    femaleLabelViewRef = null;
    maleLabelViewRef.setOnClickListener(null);
    maleLabelViewRef = null;
    baomiIconViewRef.setOnClickListener(null);
    baomiIconViewRef = null;
    baomiLabelViewRef.setOnClickListener(null);
    baomiLabelViewRef = null;
    nextButtonViewRef.setOnClickListener(null);
    nextButtonViewRef = null;
    serviceViewRef.setOnClickListener(null);
    serviceViewRef = null;
    privacySelectViewRef.setOnClickListener(null);
    privacySelectViewRef = null;
    finishViewRef.setOnClickListener(null);
    finishViewRef = null;
    privacyViewRef.setOnClickListener(null);
    privacyViewRef = null;
  }
}
