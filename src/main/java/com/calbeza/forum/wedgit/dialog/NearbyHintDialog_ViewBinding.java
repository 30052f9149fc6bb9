/*
 * Assigns NearbyHintDialog's checkbox and two buttons by id and type from a source view, either
 * one that is passed in or the window's decor view. unbind sets all three back to null.
 */
package com.calbeza.forum.wedgit.dialog;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class NearbyHintDialog_ViewBinding implements Unbinder {
  private NearbyHintDialog target;

  public NearbyHintDialog_ViewBinding(NearbyHintDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearbyHintDialog_ViewBinding(NearbyHintDialog target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  public void unbind() {
    NearbyHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.btnCancel = null;
    target.btnSure = null;
  }
}
