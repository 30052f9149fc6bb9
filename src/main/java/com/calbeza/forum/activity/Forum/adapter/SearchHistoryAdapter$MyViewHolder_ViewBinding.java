/*
 * Binds the keyword text, the delete icon and the row container of one search history row into
 * MyViewHolder. Each lookup is required and typed, so a missing or wrongly typed view throws.
 * unbind nulls all three fields and may run only once, since a second call throws
 * IllegalStateException.
 */
package com.calbeza.forum.activity.Forum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class SearchHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.MyViewHolder target;

  @UiThread
  public SearchHistoryAdapter$MyViewHolder_ViewBinding(SearchHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tx_keyword = Utils.findRequiredViewAsType(source, R.id.search_history_tx, "field 'tx_keyword'", TextView.class);
    target.btn_del = Utils.findRequiredViewAsType(source, R.id.search_history_img_del, "field 'btn_del'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the holder is released and a repeated unbind is rejected.
    this.target = null;

    target.tx_keyword = null;
    target.btn_del = null;
    target.container = null;
  }
}
