/*
 * Looks up MyPublishPaiFragment's refresh layout and list by id inside the given root view, then
 * clears them on unbind. Each lookup throws, naming the field, if the view is absent or of the
 * wrong type.
 */
package com.calbeza.forum.activity.My.mypai;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class MyPublishPaiFragment_ViewBinding implements Unbinder {
  private MyPublishPaiFragment target;

  public MyPublishPaiFragment_ViewBinding(MyPublishPaiFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPublishPaiFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
