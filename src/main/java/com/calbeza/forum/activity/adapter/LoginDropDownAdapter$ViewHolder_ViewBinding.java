/*
 * Looks up the three views of a LoginDropDownAdapter row by id and stores them in the holder's
 * fields; unbind sets those fields back to null. Each lookup throws, naming the field, if the view
 * is absent or has the wrong type.
 */
package com.calbeza.forum.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class LoginDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoginDropDownAdapter.ViewHolder target;

  public LoginDropDownAdapter$ViewHolder_ViewBinding(
      LoginDropDownAdapter.ViewHolder target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.textview, "field 'phone'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", LinearLayout.class);
    target.linear_phone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linear_phone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginDropDownAdapter.ViewHolder target = this.target;
    // unbind may run only once. Because target is cleared below, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.delete = null;
    target.linear_phone = null;
  }
}
