/*
 * Connects RedPacketActivitiesFragment's recyclerView and swipeRefreshLayout fields to the views
 * with the matching ids in the given root view, and fails if a view is missing or has another
 * type. unbind clears both fields and the stored fragment, and calling it again throws
 * IllegalStateException.
 */
package com.calbeza.forum.fragment.packet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class RedPacketActivitiesFragment_ViewBinding implements Unbinder {
  private RedPacketActivitiesFragment target;

  public RedPacketActivitiesFragment_ViewBinding(RedPacketActivitiesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RedPacketActivitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
