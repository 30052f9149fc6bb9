/*
 * Connects PopularityListFragment's view fields to the views in its layout and releases them
 * again. The constructor looks up each view by id and casts it to the field's type. unbind clears
 * both fields and the stored fragment, and a second unbind call throws IllegalStateException.
 */
package com.calbeza.forum.fragment.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class PopularityListFragment_ViewBinding implements Unbinder {
  private PopularityListFragment target;

  public PopularityListFragment_ViewBinding(PopularityListFragment target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PopularityListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.srf_refresh = null;
  }
}
