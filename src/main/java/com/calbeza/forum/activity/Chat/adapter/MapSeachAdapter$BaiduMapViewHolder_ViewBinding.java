/*
 * Binds the two TextView fields of MapSeachAdapter.BaiduMapViewHolder to a row's poi_info and
 * poi_location views, and fails if either view is missing or has another type. unbind clears both
 * fields and the target, so a second call throws IllegalStateException.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class MapSeachAdapter$BaiduMapViewHolder_ViewBinding implements Unbinder {
  private MapSeachAdapter.BaiduMapViewHolder target;

  public MapSeachAdapter$BaiduMapViewHolder_ViewBinding(MapSeachAdapter.BaiduMapViewHolder target,
      View source) {
    this.target = target;

    target.location_name = Utils.findRequiredViewAsType(source, R.id.poi_info, "field 'location_name'", TextView.class);
    target.location_detail = Utils.findRequiredViewAsType(source, R.id.poi_location, "field 'location_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    MapSeachAdapter.BaiduMapViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location_name = null;
    target.location_detail = null;
  }
}
