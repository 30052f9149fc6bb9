/*
 * Binds ForumPreviewActivity's five view fields to layout ids and debounces clicks on the cancel
 * and complete views into its onViewClicked handler. unbind nulls those fields and listeners, and
 * a second unbind throws.
 */
package com.calbeza.forum.newforum.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class ForumPreviewActivity_ViewBinding implements Unbinder {
  private ForumPreviewActivity target;

  private View tvCancelClickView;

  private View tvCompleteClickView;

  /**
   * Uses the activity's decor view as the search root for every id.
   */
  public ForumPreviewActivity_ViewBinding(ForumPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForumPreviewActivity_ViewBinding(final ForumPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Only the two clickable views keep a reference, so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar, progress bar and web container are bound without listeners.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ForumPreviewActivity target = this.target;
    // Calling unbind again after the first time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvComplete = null;
    target.rlTitleBar = null;
    target.progressbar = null;
    target.web_layout = null;

    // Clears both listeners so the views no longer reference the activity.
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    tvCompleteClickView.setOnClickListener(null);
    tvCompleteClickView = null;
  }
}
