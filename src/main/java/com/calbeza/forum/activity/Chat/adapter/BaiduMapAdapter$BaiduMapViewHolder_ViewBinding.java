/*
 * Fills the holder's name, address and choice-mark fields from the row views with ids poi_info,
 * poi_location and ic_choose, and sets them to null on unbind. The holder reaches this class
 * through its own ButterKnife.bind call.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class BaiduMapAdapter$BaiduMapViewHolder_ViewBinding implements Unbinder {
  private BaiduMapAdapter.BaiduMapViewHolder target;

  public BaiduMapAdapter$BaiduMapViewHolder_ViewBinding(BaiduMapAdapter.BaiduMapViewHolder target,
      View source) {
    this.target = target;

    target.location_name = Utils.findRequiredViewAsType(source, R.id.poi_info, "field 'location_name'", TextView.class);
    target.location_detail = Utils.findRequiredViewAsType(source, R.id.poi_location, "field 'location_detail'", TextView.class);
    target.ic_choose = Utils.findRequiredViewAsType(source, R.id.ic_choose, "field 'ic_choose'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaiduMapAdapter.BaiduMapViewHolder target = this.target;
    // Target is cleared before the fields, so a repeat unbind fails here rather than touching a
    // holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location_name = null;
    target.location_detail = null;
    target.ic_choose = null;
  }
}
