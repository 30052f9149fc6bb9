/*
 * Fills MessageAtActivity's view fields by finding each id under a root view and casting it to the
 * field's type. unbind sets those fields back to null.
 */
package com.calbeza.forum.activity.Chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class MessageAtActivity_ViewBinding implements Unbinder {
  private MessageAtActivity target;

  public MessageAtActivity_ViewBinding(MessageAtActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; init calls
    // setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  public MessageAtActivity_ViewBinding(MessageAtActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.tvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MessageAtActivity target = this.target;
    // Can be called only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFinish = null;
    target.tvClean = null;
    target.recyclerView = null;
    target.swiperefreshlayout = null;
    target.toolbar = null;
  }
}
