/*
 * Butter Knife binding for FinishTaskDialog. The constructor looks up each annotated view in the
 * source view by id and assigns it to the dialog's field, failing if a view is missing or of the
 * wrong type. unbind clears those fields and may be called only once.
 */
package com.calbeza.forum.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class FinishTaskDialog_ViewBinding implements Unbinder {
  private FinishTaskDialog target;

  @UiThread
  public FinishTaskDialog_ViewBinding(FinishTaskDialog target) {
    // With no explicit source, views are looked up from the dialog window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishTaskDialog_ViewBinding(FinishTaskDialog target, View source) {
    this.target = target;

    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishTaskDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvClose = null;
    target.tvTaskName = null;
    target.tvSuccess = null;
    target.tvDes = null;
    target.btnBottom = null;
  }
}
