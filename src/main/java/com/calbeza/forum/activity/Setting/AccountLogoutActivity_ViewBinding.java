/*
 * Looks up the three views that AccountLogoutActivity marks with @BindView and writes them into
 * its fields, then sets them back to null on unbind. The one-argument constructor searches the
 * activity window's decor view.
 */
package com.calbeza.forum.activity.Setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class AccountLogoutActivity_ViewBinding implements Unbinder {
  private AccountLogoutActivity target;

  @UiThread
  public AccountLogoutActivity_ViewBinding(AccountLogoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountLogoutActivity_ViewBinding(AccountLogoutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is absent or the view has
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_logout, "field 'toolbar'", Toolbar.class);
    target.btn_logout = Utils.findRequiredViewAsType(source, R.id.applyBtn_logout, "field 'btn_logout'", TextView.class);
    target.thirdll = Utils.findRequiredViewAsType(source, R.id.thirdll_logout, "field 'thirdll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLogoutActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn_logout = null;
    target.thirdll = null;
  }
}
