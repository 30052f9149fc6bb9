/*
 * Finds the five views of one photo cell's holder in its inflated item view and later releases
 * them. The constructor looks up each view by id and type through ButterKnife's required lookup,
 * which throws if a view is missing from the layout. The binding keeps the holder until unbind,
 * which clears both its own reference and every bound field.
 */
package com.calbeza.forum.activity.Forum.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class ForumAddPhotoAdapterForJs$ItemViewHolder_ViewBinding implements Unbinder {
  private ForumAddPhotoAdapterForJs.ItemViewHolder target;

  @UiThread
  public ForumAddPhotoAdapterForJs$ItemViewHolder_ViewBinding(
      ForumAddPhotoAdapterForJs.ItemViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", ImageView.class);
    target.icon_pic_del = Utils.findRequiredViewAsType(source, R.id.icon_pic_del, "field 'icon_pic_del'", ImageView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.imv_play = Utils.findRequiredViewAsType(source, R.id.imv_play, "field 'imv_play'", ImageView.class);
    target.pgb_holder = Utils.findRequiredViewAsType(source, R.id.pgb_holder, "field 'pgb_holder'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumAddPhotoAdapterForJs.ItemViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding never hands out the
    // holder again.
    this.target = null;

    target.image = null;
    target.icon_pic_del = null;
    target.fl_content = null;
    target.imv_play = null;
    target.pgb_holder = null;
  }
}
