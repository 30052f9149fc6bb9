/*
 * Fills the time and message text fields of a non-clickable group-notice row holder by id from the
 * row view. unbind() nulls them and drops the holder.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class GroupInformAdapter$ItemInformNoClickHolder_ViewBinding implements Unbinder {
  private GroupInformAdapter.ItemInformNoClickHolder target;

  public GroupInformAdapter$ItemInformNoClickHolder_ViewBinding(
      GroupInformAdapter.ItemInformNoClickHolder target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupInformAdapter.ItemInformNoClickHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because the stored holder was already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_msg = null;
  }
}
