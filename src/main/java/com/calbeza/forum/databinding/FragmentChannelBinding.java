/*
 * Binds the fragment_channel tree, a LinearLayout root with a title bar, tab bar, coordinator
 * layout, app bar, refresh layout, list, tab strip and pager, to typed final fields. The inflate
 * overloads create the tree and hand its root to bind. bind resolves ten children in a fixed order
 * and returns a binding only when every lookup succeeds. Otherwise it throws, naming the first ID
 * that was not found.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CustomRecyclerView;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.NoHScrollFixedViewPager;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;
import com.calbeza.forum.wedgit.coodinator.ScrollListenCoordinatorLayout;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

public final class FragmentChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollListenCoordinatorLayout coordinatorlayout;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final AppBarLayout parentAppbar;

  @NonNull
  public final CustomRecyclerView rvContent;

  @NonNull
  public final QFSwipeRefreshLayout srfRefresh;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final NoHScrollFixedViewPager vpChannel;

  private FragmentChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollListenCoordinatorLayout coordinatorlayout, @NonNull View dividerTitle,
      @NonNull LinearLayout llContent, @NonNull MainTabBar mainTabBar,
      @NonNull AppBarLayout parentAppbar, @NonNull CustomRecyclerView rvContent,
      @NonNull QFSwipeRefreshLayout srfRefresh, @NonNull QFSlidingTabLayout tabLayout,
      @NonNull TitleBar titlebar, @NonNull NoHScrollFixedViewPager vpChannel) {
    this.rootView = rootView;
    this.coordinatorlayout = coordinatorlayout;
    this.dividerTitle = dividerTitle;
    this.llContent = llContent;
    this.mainTabBar = mainTabBar;
    this.parentAppbar = parentAppbar;
    this.rvContent = rvContent;
    this.srfRefresh = srfRefresh;
    this.tabLayout = tabLayout;
    this.titlebar = titlebar;
    this.vpChannel = vpChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root matching layout params while attach false keeps inflate returning the
    // layout root for bind.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id first, so after any break id holds the one that failed. For
    // example, if rv_content is the first null result, srf_refresh and the later lookups are
    // skipped and the message names rv_content.
    missingId: {
      id = R.id.coordinatorlayout;
      // findViewById searches the whole tree under the root, so the coordinator and the views
      // nested in it can all be found from the root, and a mismatched type throws
      // ClassCastException.
      ScrollListenCoordinatorLayout coordinatorlayout = (ScrollListenCoordinatorLayout) rootView.findViewById(id);
      if (coordinatorlayout == null) {
        break missingId;
      }

      id = R.id.divider_title;
      // Kept as a plain View, so only a missing view can fail this step, never a cast.
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      // Unlike the search bar binding, llContent here comes from an ID lookup and not from the
      // root cast.
      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = (MainTabBar) rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.parent_appbar;
      AppBarLayout parentAppbar = (AppBarLayout) rootView.findViewById(id);
      if (parentAppbar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      CustomRecyclerView rvContent = (CustomRecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      QFSwipeRefreshLayout srfRefresh = (QFSwipeRefreshLayout) rootView.findViewById(id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      QFSlidingTabLayout tabLayout = (QFSlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = (TitleBar) rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.vp_channel;
      NoHScrollFixedViewPager vpChannel = (NoHScrollFixedViewPager) rootView.findViewById(id);
      if (vpChannel == null) {
        break missingId;
      }

      // Reached only when all ten children were found, and the root cast fails if the root is not
      // a LinearLayout.
      return new FragmentChannelBinding((LinearLayout) rootView, coordinatorlayout, dividerTitle,
          llContent, mainTabBar, parentAppbar, rvContent, srfRefresh, tabLayout, titlebar,
          vpChannel);
    }
    // Runs only after a break and resolves the stored ID to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
