/*
 * Connects SettingVideoActivity's back area, toolbar and toggle fields to views under a root view,
 * and clears them again. The one-argument constructor uses the window's decor view as root. Each
 * id must exist with the stated type.
 */
package com.calbeza.forum.activity.Setting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.ToggleButton;

public class SettingVideoActivity_ViewBinding implements Unbinder {
  private SettingVideoActivity target;

  public SettingVideoActivity_ViewBinding(SettingVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingVideoActivity_ViewBinding(SettingVideoActivity target, View source) {
    this.target = target;

    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.btn_video = Utils.findRequiredViewAsType(source, R.id.setting_video_togglebutton, "field 'btn_video'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    SettingVideoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.toolbar = null;
    target.btn_video = null;
  }
}
