/*
 * Binds the layout views to BaiduMapActivity's annotated fields and clears them again. The
 * constructor looks up each id in the given view, cast to the field's type, and unbind sets those
 * same fields back to null. ButterKnife.bind in the activity's init creates it, and unbind may run
 * only once.
 */
package com.calbeza.forum.activity.Chat;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

/**
 * Cleared by unbind, which is how a second unbind call is detected.
 */
public class BaiduMapActivity_ViewBinding implements Unbinder {
  private BaiduMapActivity target;

  /**
   * Searches the whole window from the decor view, so the content view must already be set, as
   * init does before binding.
   */
  public BaiduMapActivity_ViewBinding(BaiduMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws with a message naming the field when an id is missing or has
   * another type, so every id here must exist in the source view.
   */
  public BaiduMapActivity_ViewBinding(BaiduMapActivity target, View source) {
    this.target = target;

    target.sendButton = Utils.findRequiredViewAsType(source, R.id.btn_location_send, "field 'sendButton'", Button.class);
    target.imb_back = Utils.findRequiredViewAsType(source, R.id.imb_back, "field 'imb_back'", RelativeLayout.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.baidu_mapView, "field 'frameLayout'", FrameLayout.class);
    target.btn_zoom_in = Utils.findRequiredViewAsType(source, R.id.btn_zoom_in, "field 'btn_zoom_in'", ImageButton.class);
    target.btn_zoom_out = Utils.findRequiredViewAsType(source, R.id.btn_zoom_out, "field 'btn_zoom_out'", ImageButton.class);
    target.btn_reset_location = Utils.findRequiredViewAsType(source, R.id.btn_reset_location, "field 'btn_reset_location'", ImageButton.class);
    target.locationRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'locationRecyclerView'", RecyclerView.class);
    target.rl_mylocation = Utils.findRequiredViewAsType(source, R.id.rl_mylocation, "field 'rl_mylocation'", RelativeLayout.class);
    target.tv_mylocation_name = Utils.findRequiredViewAsType(source, R.id.tv_mylocation_name, "field 'tv_mylocation_name'", TextView.class);
    target.image_selected = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'image_selected'", ImageView.class);
    target.ll_location_detail = Utils.findRequiredViewAsType(source, R.id.ll_location_detail, "field 'll_location_detail'", LinearLayout.class);
    target.imvCenterMark = Utils.findRequiredViewAsType(source, R.id.imv_center_mark, "field 'imvCenterMark'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BaiduMapActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor; the activity's other fields are left alone.
    target.sendButton = null;
    target.imb_back = null;
    target.tool_bar = null;
    target.frameLayout = null;
    target.btn_zoom_in = null;
    target.btn_zoom_out = null;
    target.btn_reset_location = null;
    target.locationRecyclerView = null;
    target.rl_mylocation = null;
    target.tv_mylocation_name = null;
    target.image_selected = null;
    target.ll_location_detail = null;
    target.imvCenterMark = null;
    target.tv_text = null;
    target.fl_root = null;
  }
}
