package com.calbeza.forum.activity.Setting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.ToggleButton;

/**
 * ButterKnife binder for SettingNotificationActivity: the constructor looks up the close button,
 * toolbar and both toggles by id and assigns them to the activity's fields, and unbind sets them
 * back to null. A second unbind throws.
 */
public class SettingNotificationActivity_ViewBinding implements Unbinder {
  private SettingNotificationActivity target;

  public SettingNotificationActivity_ViewBinding(SettingNotificationActivity target) {
    // Without an explicit root, the decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SettingNotificationActivity_ViewBinding(SettingNotificationActivity target,
      View source) {
    this.target = target;

    // Throws with the field description when the id is absent or the view has another type.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.btn_umeng_push = Utils.findRequiredViewAsType(source, R.id.setting_umeng_push, "field 'btn_umeng_push'", ToggleButton.class);
    target.btn_nodisturb = Utils.findRequiredViewAsType(source, R.id.setting_nodisturb, "field 'btn_nodisturb'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    SettingNotificationActivity target = this.target;
    // Target is cleared on the first unbind, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.toolbar = null;
    target.btn_umeng_push = null;
    target.btn_nodisturb = null;
  }
}
