/*
 * Connects a PaiPublishAddImageAdapter.ViewHolder to its four child views. The constructor looks
 * up each view by ID in the item view and stores it on the holder, and unbind later drops those
 * references. ButterKnife.bind uses this binding for that holder.
 */
package com.calbeza.forum.activity.Pai.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.custom.JsReplyProgressBar;

public class PaiPublishAddImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaiPublishAddImageAdapter.ViewHolder target;

  public PaiPublishAddImageAdapter$ViewHolder_ViewBinding(
      PaiPublishAddImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from source or the view is not of the given class,
    // so a mismatched layout fails here, at bind time.
    target.sdv_photo = Utils.findRequiredViewAsType(source, R.id.sdv_photo, "field 'sdv_photo'", ImageView.class);
    target.sdv_del = Utils.findRequiredViewAsType(source, R.id.sdv_del, "field 'sdv_del'", ImageView.class);
    target.imv_center = Utils.findRequiredViewAsType(source, R.id.imv_center, "field 'imv_center'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", JsReplyProgressBar.class);
  }

  @Override
  public void unbind() {
    PaiPublishAddImageAdapter.ViewHolder target = this.target;
    // Clearing the target before nulling the fields makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv_photo = null;
    target.sdv_del = null;
    target.imv_center = null;
    target.progressBar = null;
  }
}
