/*
 * Connects a CropImageActivity to its views. It fills mClipImageLayout and sends clicks on the OK
 * and close views to target.onClick through debouncing listeners. The one-argument constructor
 * uses the window's decor view as the search root. unbind clears the field and both listeners and
 * may run only once; a second call throws IllegalStateException because target is already null.
 */
package com.calbeza.forum.activity.My;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.view.ClipImageLayout;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  private View btnOkView;

  private View rlFinishView;

  public CropImageActivity_ViewBinding(CropImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    View view;
    // Each find helper fails with an exception when the id is absent, and the typed helper also
    // fails when the view has the wrong type. The layout must therefore contain all three ids.
    target.mClipImageLayout = Utils.findRequiredViewAsType(source, R.id.id_clipImageLayout, "field 'mClipImageLayout'", ClipImageLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CropImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClipImageLayout = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
