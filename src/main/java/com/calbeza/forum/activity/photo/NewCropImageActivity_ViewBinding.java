/*
 * Connects NewCropImageActivity to its layout. It looks up the clip layout and two click targets
 * under a root view, assigns the layout to the activity's field, and routes both clicks to the
 * activity's onClick. unbind reverses this and may be called only once.
 */
package com.calbeza.forum.activity.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.view.ClipImageLayout;

public class NewCropImageActivity_ViewBinding implements Unbinder {
  private NewCropImageActivity target;

  /**
   * The click targets are kept so that unbind can detach their listeners.
   */
  private View btnOk;

  private View rlFinish;

  @UiThread
  public NewCropImageActivity_ViewBinding(NewCropImageActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCropImageActivity_ViewBinding(final NewCropImageActivity target, View source) {
    this.target = target;

    View view;
    target.mClipImageLayout = Utils.findRequiredViewAsType(source, R.id.id_clipImageLayout, "field 'mClipImageLayout'", ClipImageLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOk = view;
    // The debouncing listener ignores a rapid second tap, so a double tap on OK does not run save
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCropImageActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClipImageLayout = null;

    btnOk.setOnClickListener(null);
    btnOk = null;
    rlFinish.setOnClickListener(null);
    rlFinish = null;
  }
}
