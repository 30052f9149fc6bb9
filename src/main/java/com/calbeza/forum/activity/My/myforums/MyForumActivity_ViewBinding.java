/*
 * Fills MyForumActivity's four view fields by resource ID and clears them on unbind. Every lookup
 * is required, so a missing ID or a view of the wrong type fails at bind time instead of leaving a
 * null field.
 */
package com.calbeza.forum.activity.My.myforums;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.R;

public class MyForumActivity_ViewBinding implements Unbinder {
  private MyForumActivity target;

  public MyForumActivity_ViewBinding(MyForumActivity target) {
    // Searches the window's decor view, which only holds the views once setContentView has run;
    // init calls it in that order.
    this(target, target.getWindow().getDecorView());
  }

  public MyForumActivity_ViewBinding(MyForumActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyForumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding is single-use
    // and a second unbind throws.
    this.target = null;

    target.tv_title = null;
    target.rl_finish = null;
    target.mTabLayout = null;
    target.viewpager = null;
  }
}
