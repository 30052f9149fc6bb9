/*
 * Attaches the four views of the edit-photo screen to fields of NewPublishEditPhotoActivity and
 * clears them on unbind. Construction fails if any of the four ids is missing from the source view
 * or has another type.
 */
package com.calbeza.forum.activity.photo.refactor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class NewPublishEditPhotoActivity_ViewBinding implements Unbinder {
  private NewPublishEditPhotoActivity target;

  public NewPublishEditPhotoActivity_ViewBinding(NewPublishEditPhotoActivity target) {
    // Searches the whole window, so views from the activity's set content view are found.
    this(target, target.getWindow().getDecorView());
  }

  public NewPublishEditPhotoActivity_ViewBinding(NewPublishEditPhotoActivity target, View source) {
    this.target = target;

    // Both rl_back and imv_back are bound because the activity treats a click on either one the
    // same way.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.imvBack = Utils.findRequiredViewAsType(source, R.id.imv_back, "field 'imvBack'", ImageView.class);
    target.imvNextStep = Utils.findRequiredViewAsType(source, R.id.imv_next_step, "field 'imvNextStep'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewPublishEditPhotoActivity target = this.target;
    // unbind may run once; a null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleDraweeView = null;
    target.rlBack = null;
    target.imvBack = null;
    target.imvNextStep = null;
  }
}
