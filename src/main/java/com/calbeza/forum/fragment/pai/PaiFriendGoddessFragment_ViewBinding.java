/*
 * Finds the fragment's recycler view and swipe-refresh layout by id in the inflated view and
 * stores them in its fields, failing if either is missing or has the wrong type; unbind sets both
 * fields back to null.
 */
package com.calbeza.forum.fragment.pai;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class PaiFriendGoddessFragment_ViewBinding implements Unbinder {
  private PaiFriendGoddessFragment target;

  public PaiFriendGoddessFragment_ViewBinding(PaiFriendGoddessFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PaiFriendGoddessFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
