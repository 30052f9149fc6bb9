/*
 * Connects DangZhiBuFragment's bound view fields to the views with matching ids under a root view,
 * and clears them again on unbind. The constructor fills every field at once;
 * findRequiredViewAsType throws if an id is missing or the view has another type. unbind is meant
 * to run once, after the views are gone, since a second call throws.
 */
package com.calbeza.forum.fragment.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CustomRecyclerView;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;

public class DangZhiBuFragment_ViewBinding implements Unbinder {
  private DangZhiBuFragment target;

  public DangZhiBuFragment_ViewBinding(DangZhiBuFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", QFSwipeRefreshLayout.class);
    target.heardRecycleview = Utils.findRequiredViewAsType(source, R.id.heard_recycleview, "field 'heardRecycleview'", CustomRecyclerView.class);
    target.nestEmpty = Utils.findRequiredViewAsType(source, R.id.nest_empty, "field 'nestEmpty'", NestedScrollView.class);
    target.ll_topbar = Utils.findRequiredViewAsType(source, R.id.ll_topbar, "field 'll_topbar'", LinearLayout.class);
    // view_bar is declared as a plain View, so it is looked up without a type check.
    target.view_bar = Utils.findRequiredView(source, R.id.view_bar, "field 'view_bar'");
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
  }

  @Override
  public void unbind() {
    DangZhiBuFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.appBar = null;
    target.viewpager = null;
    target.srfRefresh = null;
    target.heardRecycleview = null;
    target.nestEmpty = null;
    target.ll_topbar = null;
    target.view_bar = null;
    target.rl_back = null;
    target.rlTabBar = null;
    target.mainTabBar = null;
  }
}
