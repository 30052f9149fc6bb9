/*
 * Wires the views of one GiftReceivedAndSendAdapter row to the fields of its ViewHolder, and
 * clears them again. The constructor looks up each view by id inside source, the inflated
 * item_my_received_gift view, and stores it in the matching field. Each lookup is required and
 * fails on a missing id or a wrong view class. unbind nulls those fields and target, and a second
 * call throws IllegalStateException.
 */
package com.calbeza.forum.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class GiftReceivedAndSendAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind's null check relies on this.
   */
  private GiftReceivedAndSendAdapter.ViewHolder target;

  public GiftReceivedAndSendAdapter$ViewHolder_ViewBinding(GiftReceivedAndSendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_give = Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'tv_give'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
    target.imv_vip = Utils.findRequiredViewAsType(source, R.id.imv_vip, "field 'imv_vip'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying into a local before nulling the field lets the clearing below still reach the
    // holder.
    GiftReceivedAndSendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_give = null;
    target.img_head = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_from = null;
    target.imv_vip = null;
    target.tv_num = null;
  }
}
