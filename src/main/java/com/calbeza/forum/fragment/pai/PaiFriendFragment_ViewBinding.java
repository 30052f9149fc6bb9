/*
 * Looks up the pager, top bar and floating button in the inflated view and assigns them to the
 * fragment's fields. Each lookup fails if its view is missing. unbind nulls the same three fields
 * and throws if it is called a second time.
 */
package com.calbeza.forum.fragment.pai;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;

public class PaiFriendFragment_ViewBinding implements Unbinder {
  private PaiFriendFragment target;

  public PaiFriendFragment_ViewBinding(PaiFriendFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.floatButton, "field 'floatingActionButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    PaiFriendFragment target = this.target;
    // The target is cleared after the first unbind, so this check makes a repeated release fail
    // loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.mainTabBar = null;
    target.floatingActionButton = null;
  }
}
