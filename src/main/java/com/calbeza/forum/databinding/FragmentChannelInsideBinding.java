/*
 * Holds typed references to ten child views of the fragment_channel_inside layout plus its
 * LinearLayout root. Both inflate overloads create the view hierarchy and hand it to bind. bind
 * looks up each child by ID in a fixed order and stops at the first absent one with an exception
 * naming its resource. Every public field is final and set once in the private constructor, so a
 * binding never changes after bind returns.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CustomRecyclerView;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.NoHScrollFixedViewPager;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;
import com.calbeza.forum.wedgit.coodinator.NestedAppBarLayout;
import com.calbeza.forum.wedgit.coodinator.NestedCoordinatorLayout;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

public final class FragmentChannelInsideBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires; it is the same view
   * that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedAppBarLayout childAppbar;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final NestedCoordinatorLayout nestedcoordinatorlayout;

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

  private FragmentChannelInsideBinding(@NonNull LinearLayout rootView,
      @NonNull NestedAppBarLayout childAppbar, @NonNull View dividerTitle,
      @NonNull LinearLayout llContent, @NonNull MainTabBar mainTabBar,
      @NonNull NestedCoordinatorLayout nestedcoordinatorlayout,
      @NonNull CustomRecyclerView rvContent, @NonNull QFSwipeRefreshLayout srfRefresh,
      @NonNull QFSlidingTabLayout tabLayout, @NonNull TitleBar titlebar,
      @NonNull NoHScrollFixedViewPager vpChannel) {
    this.rootView = rootView;
    this.childAppbar = childAppbar;
    this.dividerTitle = dividerTitle;
    this.llContent = llContent;
    this.mainTabBar = mainTabBar;
    this.nestedcoordinatorlayout = nestedcoordinatorlayout;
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
  public static FragmentChannelInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the explicit addView below. When attachToParent is true the parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_channel_inside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelInsideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the ID currently being looked up, and each failed lookup breaks out of this
    // labeled block with it still set, skipping the return. For example, if divider_title is
    // absent, id equals R.id.divider_title at the break and the message below names that view,
    // even if later views are also missing.
    missingId: {
      id = R.id.child_appbar;
      // findViewById searches the root and all its descendants, so a view may sit at any depth; if
      // the view under this ID has another class, the assignment throws ClassCastException.
      NestedAppBarLayout childAppbar = rootView.findViewById(id);
      if (childAppbar == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.nestedcoordinatorlayout;
      NestedCoordinatorLayout nestedcoordinatorlayout = rootView.findViewById(id);
      if (nestedcoordinatorlayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      CustomRecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      QFSwipeRefreshLayout srfRefresh = rootView.findViewById(id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      QFSlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.vp_channel;
      NoHScrollFixedViewPager vpChannel = rootView.findViewById(id);
      if (vpChannel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast requires the layout's top element
      // to be a LinearLayout.
      return new FragmentChannelInsideBinding((LinearLayout) rootView, childAppbar, dividerTitle,
          llContent, mainTabBar, nestedcoordinatorlayout, rvContent, srfRefresh, tabLayout, titlebar,
          vpChannel);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the error
    // names the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
