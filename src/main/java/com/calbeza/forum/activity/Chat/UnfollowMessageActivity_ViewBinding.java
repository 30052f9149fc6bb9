/*
 * Connects the activity's toolbar, finish bar, list and clear-message bar fields to views found in
 * a source view by resource id, and sets them back to null on unbind. The one-argument constructor
 * uses the window's decor view as the source. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which is given the field name to report if the lookup fails.
 */
package com.calbeza.forum.activity.Chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class UnfollowMessageActivity_ViewBinding implements Unbinder {
  private UnfollowMessageActivity target;

  public UnfollowMessageActivity_ViewBinding(UnfollowMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnfollowMessageActivity_ViewBinding(UnfollowMessageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_clear_msg = Utils.findRequiredViewAsType(source, R.id.rl_clear_msg, "field 'rl_clear_msg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UnfollowMessageActivity target = this.target;
    // The first unbind sets target to null just below, so any later call lands here and throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_finish = null;
    target.recyclerView = null;
    target.rl_clear_msg = null;
  }
}
