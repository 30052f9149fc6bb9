/*
 * Binds RegistIdentifyPhoneActivity's views to its fields and routes clicks on six views to the
 * activity's onClick. The constructor looks up 17 fields by id in a root view, checking each
 * against its type. Four of them (next, rl_select_country, iv_isselect_privacy, tv_service) get a
 * debouncing click listener, as do two views with no field, tv_privacy and rl_finish. The six
 * clickable views are also kept in this class, so unbind can take their listeners off again after
 * nulling the fields. Each binding is used for one constructor call and at most one unbind.
 */
package com.calbeza.forum.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.WarningView;

public class RegistIdentifyPhoneActivity_ViewBinding implements Unbinder {
  private RegistIdentifyPhoneActivity target;

  /**
   * These six fields hold the views whose click listeners unbind removes; the constructor sets
   * them and unbind nulls them.
   */
  private View view7f090df3;
  private View view7f090df2;
  private View view7f090e0c;
  private View view7f090e0b;
  private View view7f090df5;
  private View view7f090946;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  public RegistIdentifyPhoneActivity_ViewBinding(RegistIdentifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistIdentifyPhoneActivity_ViewBinding(final RegistIdentifyPhoneActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found, stored, given a listener, then
    // reassigned to the next view.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    // A second EditText, separate from etPhone: et_national_phone is bound to mPhoneEditText.
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_national_phone, "field 'mPhoneEditText'", EditText.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
    target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
    // For a view that is both a field and a click source, findRequiredView gets it once and
    // castView checks its type. The field, the stored view and the listener therefore all refer to
    // the same object, and a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next' and method 'onClick'", VariableStateButton.class);
    view7f090df3 = view;
    // Every listener calls the same target.onClick with the clicked view, so the activity must
    // tell the six apart by id. DebouncingOnClickListener ignores further taps until a task it
    // posts to the main thread enables clicks again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.rl_national_phone = Utils.findRequiredViewAsType(source, R.id.rl_national_phone, "field 'rl_national_phone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_select_country, "field 'rl_select_country' and method 'onClick'");
    target.rl_select_country = Utils.castView(view, R.id.rl_select_country, "field 'rl_select_country' and method 'onClick'", RelativeLayout.class);
    view7f090df5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
    target.iv_isselect_privacy = Utils.castView(view, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'", ImageView.class);
    view7f090df2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service' and method 'onClick'", TextView.class);
    view7f090e0c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tv_des_privacy'", TextView.class);
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // tv_privacy and rl_finish take clicks but have no field in the activity; only the views
    // stored here keep hold of them.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    view7f090e0b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    view7f090946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking and nulling the target first makes a second call throw before anything else is
    // touched.
    RegistIdentifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.imv_check = null;
    target.mPhoneEditText = null;
    target.tv_country = null;
    target.tv_country_code = null;
    target.mWarningView = null;
    target.next = null;
    target.rl_check = null;
    target.rl_national_phone = null;
    target.rl_select_country = null;
    target.et_check = null;
    target.iv_isselect_privacy = null;
    target.tv_service = null;
    target.tv_des_privacy = null;
    target.givBg = null;
    target.tv_tip = null;

    // Each stored view loses its listener before being dropped. The listeners hold the activity,
    // so leaving them set would keep it reachable from the views.
    view7f090df3.setOnClickListener(null);
    view7f090df3 = null;

    view7f090df2.setOnClickListener(null);
    view7f090df2 = null;

    view7f090e0c.setOnClickListener(null);
    view7f090e0c = null;

    view7f090e0b.setOnClickListener(null);
    view7f090e0b = null;

    view7f090df5.setOnClickListener(null);
    view7f090df5 = null;

    view7f090946.setOnClickListener(null);
    view7f090946 = null;
  }
}
