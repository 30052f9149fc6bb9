package com.calbeza.forum.activity.Pai;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.R;

/**
 * Finds the five views of the subscription screen by id, stores them in the activity's fields, and
 * clears them on unbind. A missing id or a view of the wrong type fails with an exception that
 * names the field.
 */
public class PaiSubscribeActivity_ViewBinding implements Unbinder {
  private PaiSubscribeActivity target;

  /**
   * Searches the window's decor view, so it must run after the layout has been set.
   */
  public PaiSubscribeActivity_ViewBinding(PaiSubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaiSubscribeActivity_ViewBinding(PaiSubscribeActivity target, View source) {
    this.target = target;

    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.subscribe_tabLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_tabLayout, "field 'subscribe_tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
  }

  /**
   * A second call throws, because target is cleared on the first one. After this the activity no
   * longer references its views.
   */
  @Override
  public void unbind() {
    PaiSubscribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar = null;
    target.tvTitle = null;
    target.subscribe_tabLayout = null;
    target.viewpager = null;
    target.iv_finish = null;
  }
}
