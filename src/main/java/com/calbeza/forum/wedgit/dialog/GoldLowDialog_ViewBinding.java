/*
 * Fills GoldLowDialog's three view fields by looking up their ids under a root view, and clears
 * them again in unbind. findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.calbeza.forum.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class GoldLowDialog_ViewBinding implements Unbinder {
  private GoldLowDialog target;

  public GoldLowDialog_ViewBinding(GoldLowDialog target) {
    // Searches the dialog's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoldLowDialog_ViewBinding(GoldLowDialog target, View source) {
    this.target = target;

    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", Button.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", Button.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldLowDialog target = this.target;
    // A second unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_left = null;
    target.btn_right = null;
    target.tv_des = null;
  }
}
