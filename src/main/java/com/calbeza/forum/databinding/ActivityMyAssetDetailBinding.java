/*
 * Binds an inflated activity_my_asset_detail tree: a LinearLayout root plus a finish area, a
 * PagerSlidingTabStrip, a toolbar and a ViewPager, each looked up once and kept in final fields.
 * inflate builds the tree, optionally adds it to the given parent, then delegates to bind. bind
 * checks each required child in a fixed order and stops at the first missing one.
 * assetDetailLayout and getRoot return the same root object.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;

public final class ActivityMyAssetDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout assetDetailLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityMyAssetDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout assetDetailLayout, @NonNull RelativeLayout rlFinish,
      @NonNull PagerSlidingTabStrip tabLayout, @NonNull Toolbar toolBar,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.assetDetailLayout = assetDetailLayout;
    this.rlFinish = rlFinish;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAssetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAssetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_asset_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAssetDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      LinearLayout assetDetailLayout = (LinearLayout) rootView;

      // Lookups run in field order and stop at the first null; for example, if rl_finish and
      // tabLayout are found but tool_bar is not, id still holds R.id.tool_bar when the block is
      // left, so that name appears in the exception and viewpager is never searched.
      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityMyAssetDetailBinding((LinearLayout) rootView, assetDetailLayout, rlFinish,
          tabLayout, toolBar, viewpager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
