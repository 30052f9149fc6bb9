/*
 * Collects typed references to thirteen child views of the fragment_dang_zhi_bu layout, whose root
 * is a FrameLayout. No field here is the root itself, so every child comes from a findViewById
 * lookup. Creation always runs inflate and then bind, and bind stops at the first absent ID with a
 * NullPointerException naming it. The tab strip is a PagerSlidingTabStrip, alongside a plain
 * ViewPager and a Material AppBarLayout.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CustomRecyclerView;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;

public final class FragmentDangZhiBuBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout; bind casts the view it is given to that type, so this
   * layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CustomRecyclerView heardRecycleview;

  @NonNull
  public final ImageView ivKong;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTopbar;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final NestedScrollView nestEmpty;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTabBar;

  @NonNull
  public final QFSwipeRefreshLayout srfRefresh;

  /**
   * Typed PagerSlidingTabStrip: the view found under R.id.tabLayout must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final View viewBar;

  @NonNull
  public final ViewPager viewpager;

  private FragmentDangZhiBuBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CustomRecyclerView heardRecycleview, @NonNull ImageView ivKong,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTopbar,
      @NonNull MainTabBar mainTabBar, @NonNull NestedScrollView nestEmpty,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlTabBar,
      @NonNull QFSwipeRefreshLayout srfRefresh, @NonNull PagerSlidingTabStrip tabLayout,
      @NonNull View viewBar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.heardRecycleview = heardRecycleview;
    this.ivKong = ivKong;
    this.llContent = llContent;
    this.llTopbar = llTopbar;
    this.mainTabBar = mainTabBar;
    this.nestEmpty = nestEmpty;
    this.rlBack = rlBack;
    this.rlTabBar = rlTabBar;
    this.srfRefresh = srfRefresh;
    this.tabLayout = tabLayout;
    this.viewBar = viewBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDangZhiBuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDangZhiBuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToParent false lets the root receive the parent's
    // layout params. addView then attaches it only when requested, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_dang_zhi_bu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDangZhiBuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break carries out the failing ID, and the first
    // missing view in this order wins. For example, with iv_kong absent, appBar and
    // heard_recycleview are found, id is R.id.iv_kong at the break, and the message names iv_kong.
    missingId: {
      id = R.id.appBar;
      // findViewById searches the whole subtree, including the root, so the depth at which a view
      // is nested in the layout does not matter.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.heard_recycleview;
      CustomRecyclerView heardRecycleview = rootView.findViewById(id);
      if (heardRecycleview == null) {
        break missingId;
      }

      id = R.id.iv_kong;
      ImageView ivKong = rootView.findViewById(id);
      if (ivKong == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      LinearLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.nest_empty;
      NestedScrollView nestEmpty = rootView.findViewById(id);
      if (nestEmpty == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_tab_bar;
      RelativeLayout rlTabBar = rootView.findViewById(id);
      if (rlTabBar == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      QFSwipeRefreshLayout srfRefresh = rootView.findViewById(id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_bar;
      // viewBar is held as a bare View, so a widget of any type with this ID passes.
      View viewBar = rootView.findViewById(id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the FrameLayout cast is the last check
      // that can fail.
      return new FragmentDangZhiBuBinding((FrameLayout) rootView, appBar, heardRecycleview, ivKong,
          llContent, llTopbar, mainTabBar, nestEmpty, rlBack, rlTabBar, srfRefresh, tabLayout,
          viewBar, viewpager);
    }
    // getResourceName expands the ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
