/*
 * Binds PhotoDialog's four view fields by id from a source view and clears them on unbind.
 * ButterKnife.bind(this, view) in PhotoDialog reaches the two-argument constructor with the
 * inflated layout.
 */
package com.calbeza.forum.wedgit.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class PhotoDialog_ViewBinding implements Unbinder {
  private PhotoDialog target;

  public PhotoDialog_ViewBinding(PhotoDialog target) {
    // Uses the dialog's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoDialog_ViewBinding(PhotoDialog target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is absent or the view has another
    // type.
    target.linear_cancel = Utils.findRequiredViewAsType(source, R.id.linear_cancel, "field 'linear_cancel'", LinearLayout.class);
    target.relative_camera = Utils.findRequiredViewAsType(source, R.id.relative_camera, "field 'relative_camera'", RelativeLayout.class);
    target.relative_album = Utils.findRequiredViewAsType(source, R.id.relative_album, "field 'relative_album'", RelativeLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoDialog target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_cancel = null;
    target.relative_camera = null;
    target.relative_album = null;
    target.tvLeft = null;
  }
}
