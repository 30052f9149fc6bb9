/*
 * Fills MyPublishForumListFragment's refresh layout and list from the given root view and clears
 * them on unbind. Both lookups are required, so a missing ID or wrong view type fails during
 * binding.
 */
package com.calbeza.forum.activity.My.myforums;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class MyPublishForumListFragment_ViewBinding implements Unbinder {
  private MyPublishForumListFragment target;

  public MyPublishForumListFragment_ViewBinding(MyPublishForumListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPublishForumListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so calling unbind a second time throws
    // IllegalStateException.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
