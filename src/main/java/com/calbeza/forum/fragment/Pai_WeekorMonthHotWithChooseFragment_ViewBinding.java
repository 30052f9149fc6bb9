/*
 * Connects the hot list fragment to its layout by finding the recycler view and the tab bar by id
 * and storing them in the fragment's fields. unbind undoes this once, so a second call throws.
 */
package com.calbeza.forum.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public class Pai_WeekorMonthHotWithChooseFragment_ViewBinding implements Unbinder {
  private Pai_WeekorMonthHotWithChooseFragment target;

  public Pai_WeekorMonthHotWithChooseFragment_ViewBinding(
      Pai_WeekorMonthHotWithChooseFragment target, View source) {
    this.target = target;

    // The description string is used in the error raised when the view is missing or has another
    // type.
    target.refreshRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'refreshRecycleView'", PullRefreshRecycleView.class);
    target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
  }

  @Override
  public void unbind() {
    Pai_WeekorMonthHotWithChooseFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecycleView = null;
    target.mainTabBar = null;
  }
}
