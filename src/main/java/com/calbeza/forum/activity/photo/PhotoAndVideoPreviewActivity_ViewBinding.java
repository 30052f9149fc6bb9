/*
 * Connects PhotoAndVideoPreviewActivity to its layout by looking up the top bar, counter, close
 * target, delete button and pager under a root view, then assigning each to the activity field of
 * the same name. It attaches no listeners, because the activity wires its own clicks. unbind nulls
 * the five fields and may be called only once.
 */
package com.calbeza.forum.activity.photo;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MultiTouchViewPager;

public class PhotoAndVideoPreviewActivity_ViewBinding implements Unbinder {
  private PhotoAndVideoPreviewActivity target;

  @UiThread
  public PhotoAndVideoPreviewActivity_ViewBinding(PhotoAndVideoPreviewActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoAndVideoPreviewActivity_ViewBinding(PhotoAndVideoPreviewActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at bind time rather
    // than leaving the field null.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.btn_del = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btn_del'", Button.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAndVideoPreviewActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.tv_select = null;
    target.rl_finish = null;
    target.btn_del = null;
    target.viewpager = null;
  }
}
