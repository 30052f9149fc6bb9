/*
 * Finds the nine views of the location picker by id, stores them in the activity's fields, and
 * sets those fields back to null on unbind. A missing id or a view of the wrong type fails with an
 * exception that names the field.
 */
package com.calbeza.forum.activity.Pai;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class PaiPublishChoosePoiActivity_ViewBinding implements Unbinder {
  private PaiPublishChoosePoiActivity target;

  /**
   * Searches the window's decor view, so it must run after setContentView has set the layout.
   */
  public PaiPublishChoosePoiActivity_ViewBinding(PaiPublishChoosePoiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaiPublishChoosePoiActivity_ViewBinding(PaiPublishChoosePoiActivity target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choosepoi_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.choose_title = Utils.findRequiredViewAsType(source, R.id.choosepoi_title, "field 'choose_title'", TextView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.btn_zoom_in = Utils.findRequiredViewAsType(source, R.id.btn_zoom_in, "field 'btn_zoom_in'", ImageButton.class);
    target.btn_zoom_out = Utils.findRequiredViewAsType(source, R.id.btn_zoom_out, "field 'btn_zoom_out'", ImageButton.class);
    target.btn_reset_location = Utils.findRequiredViewAsType(source, R.id.btn_reset_location, "field 'btn_reset_location'", ImageButton.class);
  }

  /**
   * A second unbind throws, because the first one clears target. Nulling the fields keeps the
   * activity from holding its views afterwards.
   */
  @Override
  public void unbind() {
    PaiPublishChoosePoiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.flRoot = null;
    target.rl_finish = null;
    target.recyclerView = null;
    target.choose_title = null;
    target.framelayout = null;
    target.btn_zoom_in = null;
    target.btn_zoom_out = null;
    target.btn_reset_location = null;
  }
}
