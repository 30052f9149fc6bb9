/*
 * Binds MyGiftActivity's four view fields by id from a view hierarchy and clears them again on
 * unbind. No listeners are set, so unbind only nulls the fields, and it fails if called a second
 * time.
 */
package com.calbeza.forum.activity.My.gift;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;

public class MyGiftActivity_ViewBinding implements Unbinder {
  private MyGiftActivity target;

  public MyGiftActivity_ViewBinding(MyGiftActivity target) {
    // Uses the window decor view, so the ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public MyGiftActivity_ViewBinding(MyGiftActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyGiftActivity target = this.target;
    // A null target means unbind already ran, so it throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvTitle = null;
    target.vp_content = null;
    target.rl_finish = null;
  }
}
