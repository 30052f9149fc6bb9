/*
 * Fills the activity's annotated view fields by looking up each id in a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root. Each
 * lookup fails if its view is missing or of the wrong type, and the description string names that
 * field in the error.
 */
package com.calbeza.forum.activity.publish.edit.video;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.camera.UnClickGLSurfaceView;

public class NewPublishEditVideoActivity_ViewBinding implements Unbinder {
  private NewPublishEditVideoActivity target;

  @UiThread
  public NewPublishEditVideoActivity_ViewBinding(NewPublishEditVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPublishEditVideoActivity_ViewBinding(NewPublishEditVideoActivity target,
      View source) {
    this.target = target;

    target.glSurfaceView = Utils.findRequiredViewAsType(source, R.id.glSurfaceView, "field 'glSurfaceView'", UnClickGLSurfaceView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.llCover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'llCover'", LinearLayout.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    target.tvFilterDesc = Utils.findRequiredViewAsType(source, R.id.tv_filter_desc, "field 'tvFilterDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPublishEditVideoActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so afterwards the binding holds no reference to the
    // activity.
    this.target = null;

    target.glSurfaceView = null;
    target.rlBack = null;
    target.llFilter = null;
    target.llCover = null;
    target.btnNextStep = null;
    target.tvFilterDesc = null;
  }
}
