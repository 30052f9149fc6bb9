/*
 * Binds seven views from NewPhotoActivity's layout into that activity's fields, and later clears
 * those fields, following the Butter Knife Unbinder pattern. One constructor looks the views up,
 * and unbind() releases them.
 */
package com.calbeza.forum.activity.photo.refactor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

@SuppressWarnings("ALL")
public class NewPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. It stays non-null until unbind() runs, and unbind() uses that
   * state to detect a second call.
   */
  private NewPhotoActivity target;

  /**
   * Uses the window's decor view as the lookup root, so each id is searched across the whole
   * activity window.
   */
  public NewPhotoActivity_ViewBinding(NewPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPhotoActivity_ViewBinding(NewPhotoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all seven views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_yulan = Utils.findRequiredViewAsType(source, R.id.tv_yulan, "field 'tv_yulan'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_orginal_pic = Utils.findRequiredViewAsType(source, R.id.ll_orginal_pic, "field 'll_orginal_pic'", LinearLayout.class);
    target.iv_show_orginal = Utils.findRequiredViewAsType(source, R.id.iv_show_orginal, "field 'iv_show_orginal'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewPhotoActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn_commit = null;
    target.rl_finish = null;
    target.tv_yulan = null;
    target.tv_title = null;
    target.ll_orginal_pic = null;
    target.iv_show_orginal = null;
  }
}
