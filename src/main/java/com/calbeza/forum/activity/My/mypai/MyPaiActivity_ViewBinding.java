/*
 * Looks up MyPaiActivity's four annotated views by id and assigns them to its fields, then clears
 * those fields on unbind. The one-argument constructor searches from the window's decor view. Each
 * lookup throws, naming the field, if the view is absent or of the wrong type.
 */
package com.calbeza.forum.activity.My.mypai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.R;

public class MyPaiActivity_ViewBinding implements Unbinder {
  private MyPaiActivity target;

  public MyPaiActivity_ViewBinding(MyPaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPaiActivity_ViewBinding(MyPaiActivity target, View source) {
    this.target = target;

    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPaiActivity target = this.target;
    // Unbinding is allowed only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above catches any repeat call.
    this.target = null;

    target.rl_finish = null;
    target.mTabLayout = null;
    target.viewpager = null;
    target.tvTitle = null;
  }
}
