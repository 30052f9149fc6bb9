/*
 * Binds MySentGiftFragment's three view fields to the views with matching ids under source, and
 * unbind clears them again. Each lookup is required, so a missing id or a wrong view type fails
 * while the constructor runs.
 */
package com.calbeza.forum.fragment.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class MySentGiftFragment_ViewBinding implements Unbinder {
  private MySentGiftFragment target;

  public MySentGiftFragment_ViewBinding(MySentGiftFragment target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.rv_gift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rv_gift'", RecyclerView.class);
    target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MySentGiftFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.rv_gift = null;
    target.srf_refresh = null;
  }
}
