/*
 * Wires JoinGroupConfirmActivity's @BindView fields to their views by id and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * a given root. Each lookup fails if a view is missing or is of the wrong type. unbind nulls every
 * field and may be called only once per binding.
 */
package com.calbeza.forum.activity.Chat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class JoinGroupConfirmActivity_ViewBinding implements Unbinder {
  private JoinGroupConfirmActivity target;

  public JoinGroupConfirmActivity_ViewBinding(JoinGroupConfirmActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  public JoinGroupConfirmActivity_ViewBinding(JoinGroupConfirmActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name goes into that error.
    target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupDes = Utils.findRequiredViewAsType(source, R.id.tv_group_des, "field 'tvGroupDes'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JoinGroupConfirmActivity target = this.target;
    // A second unbind fails fast because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivGroup = null;
    target.tvTitle = null;
    target.tvGroupName = null;
    target.tvGroupDes = null;
    target.tvNum = null;
    target.btnJoin = null;
    target.toolbar = null;
    target.btnBack = null;
  }
}
