/*
 * Requires each subclass to name, through getScrollableView, the view the header scrolls.
 */
package com.calbeza.forum.base;

import android.view.View;

import com.calbeza.forum.myscrolllayout.ScrollableHelper;

/**
 * A main-tab page whose list is scrolled by an enclosing collapsing header layout.
 */
public abstract class BaseScrollHomeFragment extends BaseHomeFragment implements ScrollableHelper.ScrollableContainer {

    @Override
    public abstract View getScrollableView();
}
