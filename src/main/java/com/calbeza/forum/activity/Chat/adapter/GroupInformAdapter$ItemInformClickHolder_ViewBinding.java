/*
 * Fills the four view fields of a clickable group-notice row holder by looking each one up by id
 * in the row view and checking its type. unbind() nulls those fields and the stored holder, so the
 * binding can be cleared once.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class GroupInformAdapter$ItemInformClickHolder_ViewBinding implements Unbinder {
  private GroupInformAdapter.ItemInformClickHolder target;

  public GroupInformAdapter$ItemInformClickHolder_ViewBinding(
      GroupInformAdapter.ItemInformClickHolder target, View source) {
    this.target = target;

    target.ll_click = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'll_click'", RelativeLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupInformAdapter.ItemInformClickHolder target = this.target;
    // The holder reference is nulled on the first unbind, so a second call finds null and throws
    // instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_click = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_action = null;
  }
}
