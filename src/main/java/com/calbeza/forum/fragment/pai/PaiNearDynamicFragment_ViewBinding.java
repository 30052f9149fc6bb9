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

public class PaiNearDynamicFragment_ViewBinding implements Unbinder {
  private PaiNearDynamicFragment target;

  public PaiNearDynamicFragment_ViewBinding(final PaiNearDynamicFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    PaiNearDynamicFragment target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
