/*
 * Wires the views of one GiftListAdapter row to the fields of its ViewHolder, and clears them
 * again. ButterKnife.bind in that ViewHolder's constructor reaches this class. The constructor
 * looks up each view by id inside source and stores it in the matching target field. unbind nulls
 * the same fields and drops target, so it can succeed only once per binding.
 */
package com.calbeza.forum.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class GiftListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the bindings as cleared, and a
   * second unbind call throws.
   */
  private GiftListAdapter.ViewHolder target;

  public GiftListAdapter$ViewHolder_ViewBinding(GiftListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches only source, the row's inflated item_gift_list view. It fails if the id
    // is absent or the view is not of the given class. The quoted field name is passed along for
    // that failure.
    target.iv_icon_num = Utils.findRequiredViewAsType(source, R.id.iv_icon_num, "field 'iv_icon_num'", ImageView.class);
    target.tv_text_num = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tv_text_num'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_money_num = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tv_money_num'", TextView.class);
    target.tv_gold_num = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tv_gold_num'", TextView.class);
    target.imv_vip = Utils.findRequiredViewAsType(source, R.id.imv_vip, "field 'imv_vip'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying into a local before nulling the field lets the clearing below still reach the
    // holder.
    GiftListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon_num = null;
    target.tv_text_num = null;
    target.img_head = null;
    target.tv_name = null;
    target.tv_value = null;
    target.tv_money_num = null;
    target.tv_gold_num = null;
    target.imv_vip = null;
  }
}
