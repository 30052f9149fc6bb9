/*
 * Binds twenty views of the fragment_forum_plate layout (app bar, toolbar, tab strip, pager, list,
 * refresh container, action icons, publish button and ad frame) to typed public fields. Inflating
 * loads the layout and sends the root to bind, which fetches each view by id in field order and
 * passes them all to the private constructor. The first id that resolves to nothing aborts bind
 * with a NullPointerException naming that id. getRoot hands back the LinearLayout root for the
 * fragment to display.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.AlphaMaskLayout;
import com.calbeza.forum.wedgit.CustomRecyclerView;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.NoHScrollFixedViewPager;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;
import com.calbeza.forum.wedgit.doubleclick.DoubleTapRelativeLayout;

/**
 * Every public field is final and filled once by the constructor, so a binding's views stay fixed
 * for its lifetime; re-inflating gives a new binding.
 */
public final class FragmentForumPlateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaMaskLayout amlLayout;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as plain View, so bind accepts whatever widget the layout places under divider_tab
   * without a narrower type check.
   */
  @NonNull
  public final View dividerTab;

  @NonNull
  public final FrameLayout flAd;

  /**
   * Although named like an icon, this field is a LinearLayout, and bind assigns the view found
   * under icon_share to that type.
   */
  @NonNull
  public final LinearLayout iconShare;

  @NonNull
  public final ImageView imvCollect;

  @NonNull
  public final ImageView imvFilter;

  @NonNull
  public final ImageView imvSearch;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final FloatingActionButton ivPublish;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final DoubleTapRelativeLayout rlToolbar;

  @NonNull
  public final CustomRecyclerView rvContent;

  @NonNull
  public final QFSwipeRefreshLayout srfRefresh;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvForumName;

  @NonNull
  public final NoHScrollFixedViewPager viewpager;

  private FragmentForumPlateBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaMaskLayout amlLayout, @NonNull AppBarLayout appBar, @NonNull View dividerTab,
      @NonNull FrameLayout flAd, @NonNull LinearLayout iconShare, @NonNull ImageView imvCollect,
      @NonNull ImageView imvFilter, @NonNull ImageView imvSearch, @NonNull ImageView ivForward,
      @NonNull FloatingActionButton ivPublish, @NonNull LinearLayout llContent,
      @NonNull MainTabBar mainTabBar, @NonNull RelativeLayout rlFinish,
      @NonNull DoubleTapRelativeLayout rlToolbar, @NonNull CustomRecyclerView rvContent,
      @NonNull QFSwipeRefreshLayout srfRefresh, @NonNull PagerSlidingTabStrip tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvForumName,
      @NonNull NoHScrollFixedViewPager viewpager) {
    this.rootView = rootView;
    this.amlLayout = amlLayout;
    this.appBar = appBar;
    this.dividerTab = dividerTab;
    this.flAd = flAd;
    this.iconShare = iconShare;
    this.imvCollect = imvCollect;
    this.imvFilter = imvFilter;
    this.imvSearch = imvSearch;
    this.ivForward = ivForward;
    this.ivPublish = ivPublish;
    this.llContent = llContent;
    this.mainTabBar = mainTabBar;
    this.rlFinish = rlFinish;
    this.rlToolbar = rlToolbar;
    this.rvContent = rvContent;
    this.srfRefresh = srfRefresh;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvForumName = tvForumName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout params from a container and stays
   * detached; callers that need params from a container use the three-argument form.
   */
  @NonNull
  public static FragmentForumPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so the root returned here is always the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_forum_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumPlateBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before looking it up, so when a break jumps out of this block id
    // identifies the failing view; for example a layout without fl_ad stops after divider_tab and
    // reports fl_ad.
    missingId: {
      // findViewById searches the root and its descendants, so these views may sit at any depth in
      // the layout.
      id = R.id.aml_layout;
      AlphaMaskLayout amlLayout = rootView.findViewById(id);
      if (amlLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.divider_tab;
      View dividerTab = rootView.findViewById(id);
      if (dividerTab == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.icon_share;
      LinearLayout iconShare = rootView.findViewById(id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.imv_collect;
      ImageView imvCollect = rootView.findViewById(id);
      if (imvCollect == null) {
        break missingId;
      }

      id = R.id.imv_filter;
      ImageView imvFilter = rootView.findViewById(id);
      if (imvFilter == null) {
        break missingId;
      }

      id = R.id.imv_search;
      ImageView imvSearch = rootView.findViewById(id);
      if (imvSearch == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = rootView.findViewById(id);
      if (ivForward == null) {
        break missingId;
      }

      // The assignment to FloatingActionButton relies on the view under iv_publish being of that
      // type; a different widget type causes a ClassCastException rather than the missing-view
      // error.
      id = R.id.iv_publish;
      FloatingActionButton ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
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

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      DoubleTapRelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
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
      PagerSlidingTabStrip tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_forum_name;
      TextView tvForumName = rootView.findViewById(id);
      if (tvForumName == null) {
        break missingId;
      }

      // The last lookup; only once it succeeds does control reach the return and skip the error
      // path.
      id = R.id.viewpager;
      NoHScrollFixedViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly, since several
      // parameters share a type (three ImageViews, two LinearLayouts) and a swap would still
      // compile.
      return new FragmentForumPlateBinding((LinearLayout) rootView, amlLayout, appBar, dividerTab,
          flAd, iconShare, imvCollect, imvFilter, imvSearch, ivForward, ivPublish, llContent,
          mainTabBar, rlFinish, rlToolbar, rvContent, srfRefresh, tabLayout, toolbar, tvForumName,
          viewpager);
    }
    // The int id is converted to a readable package:id/name string so the exception message names
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
