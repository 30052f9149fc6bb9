/*
 * Stores the view with id recyclerView from the given root into the fragment's recyclerView field;
 * unbind nulls that field and drops the fragment, and may run only once.
 */
package com.calbeza.forum.fragment.pai;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;

public class PaiActiveFragment_ViewBinding implements Unbinder {
  private PaiActiveFragment target;

  public PaiActiveFragment_ViewBinding(final PaiActiveFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    PaiActiveFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
