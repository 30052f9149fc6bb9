/*
 * Binds the activity's toolbar, title, close button, refresh layout and list fields to views in a
 * given root, and clears them again. The single-argument constructor uses the window's decor view
 * as that root. Each lookup is required, so a missing view or wrong type fails at bind time.
 */
package com.calbeza.forum.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class PaiMyTopicActivity_ViewBinding implements Unbinder {
  private PaiMyTopicActivity target;

  public PaiMyTopicActivity_ViewBinding(PaiMyTopicActivity target) {
    // Delegates to the two-argument constructor, searching the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public PaiMyTopicActivity_ViewBinding(PaiMyTopicActivity target, View source) {
    this.target = target;

    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaiMyTopicActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views.
    target.rl_finish = null;
    target.tv_name = null;
    target.toolbar = null;
    target.swiperefreshlayout = null;
    target.recyclerView = null;
  }
}
