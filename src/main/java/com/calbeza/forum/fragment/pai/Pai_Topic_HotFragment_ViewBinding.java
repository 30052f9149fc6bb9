/*
 * Wires Pai_Topic_HotFragment's qfPullRefreshRecycleView field to the view with id recyclerView in
 * source, failing if that view is absent or of another type, and clears the field on unbind.
 */
package com.calbeza.forum.fragment.pai;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;

public class Pai_Topic_HotFragment_ViewBinding implements Unbinder {
  private Pai_Topic_HotFragment target;

  public Pai_Topic_HotFragment_ViewBinding(Pai_Topic_HotFragment target, View source) {
    this.target = target;

    target.qfPullRefreshRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'qfPullRefreshRecycleView'", QfPullRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    Pai_Topic_HotFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qfPullRefreshRecycleView = null;
  }
}
