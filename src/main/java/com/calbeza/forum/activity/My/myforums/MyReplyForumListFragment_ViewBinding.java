/*
 * Fills MyReplyForumListFragment's refresh layout and list from the given root view and nulls them
 * on unbind. Both lookups are required, so a missing ID or wrong type fails while binding.
 */
package com.calbeza.forum.activity.My.myforums;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class MyReplyForumListFragment_ViewBinding implements Unbinder {
  private MyReplyForumListFragment target;

  public MyReplyForumListFragment_ViewBinding(MyReplyForumListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyReplyForumListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the binding single-use; a repeated unbind throws
    // IllegalStateException.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
