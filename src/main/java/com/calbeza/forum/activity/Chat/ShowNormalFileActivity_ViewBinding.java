/*
 * Binds the ll_showfile view of a ShowNormalFileActivity: the constructor looks it up in the given
 * root view (the window's decor view by default), and unbind clears the field.
 */
package com.calbeza.forum.activity.Chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class ShowNormalFileActivity_ViewBinding implements Unbinder {
  private ShowNormalFileActivity target;

  public ShowNormalFileActivity_ViewBinding(ShowNormalFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowNormalFileActivity_ViewBinding(ShowNormalFileActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, naming the field in its
    // message.
    target.ll_showfile = Utils.findRequiredView(source, R.id.ll_showfile, "field 'll_showfile'");
  }

  @Override
  public void unbind() {
    ShowNormalFileActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_showfile = null;
  }
}
