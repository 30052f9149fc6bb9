/*
 * Stores the view with id nearby_recyclerView, not recyclerView, from the given root into the
 * fragment's recyclerView field; unbind nulls the field and drops the fragment.
 */
package com.calbeza.forum.fragment.pai;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;

public class PaiNearPersonFragment_ViewBinding implements Unbinder {
  private PaiNearPersonFragment target;

  public PaiNearPersonFragment_ViewBinding(final PaiNearPersonFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.nearby_recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    PaiNearPersonFragment target = this.target;
    // Unbinding a second time throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
