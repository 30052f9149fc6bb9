/*
 * Attaches the five views of an UploadVideoAdapter row to its holder's fields by id when
 * constructed, and nulls them again on unbind. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType. Its description string names the field in the error it raises when
 * a view is missing or has the wrong type.
 */
package com.calbeza.forum.activity.Pai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class UploadVideoAdapter$UploadVideoViewHolder_ViewBinding implements Unbinder {
  private UploadVideoAdapter.UploadVideoViewHolder target;

  public UploadVideoAdapter$UploadVideoViewHolder_ViewBinding(
      UploadVideoAdapter.UploadVideoViewHolder target, View source) {
    this.target = target;

    target.sdvCover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdvCover'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UploadVideoAdapter.UploadVideoViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared, so the binding no longer
    // holds the row.
    this.target = null;

    target.sdvCover = null;
    target.tvDuration = null;
    target.tvState = null;
    target.tvSize = null;
    target.progressbar = null;
  }
}
