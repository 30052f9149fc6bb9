/*
 * Looks up the required recycler view in the given root and assigns it to the fragment. unbind
 * clears that field and the target, and throws if it is called a second time.
 */
package com.calbeza.forum.fragment.circle;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;

public class DangZhiBuChildFragment_ViewBinding implements Unbinder {
  private DangZhiBuChildFragment target;

  public DangZhiBuChildFragment_ViewBinding(final DangZhiBuChildFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    DangZhiBuChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
