/*
 * Connects SettingRewardActivity's four view fields to views found under a root view, and clears
 * them again. The one-argument constructor uses the activity window's decor view as that root.
 * Each lookup requires the id to exist with the stated view type. unbind nulls the four fields and
 * the stored target.
 */
package com.calbeza.forum.activity.Setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class SettingRewardActivity_ViewBinding implements Unbinder {
  private SettingRewardActivity target;

  public SettingRewardActivity_ViewBinding(SettingRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingRewardActivity_ViewBinding(SettingRewardActivity target, View source) {
    this.target = target;

    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.reward_content = Utils.findRequiredViewAsType(source, R.id.reward_content, "field 'reward_content'", EditText.class);
  }

  @Override
  public void unbind() {
    SettingRewardActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.tv_toolbar_title = null;
    target.btn_save = null;
    target.reward_content = null;
  }
}
