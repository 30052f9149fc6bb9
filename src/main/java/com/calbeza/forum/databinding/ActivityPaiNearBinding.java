/*
 * Binds the views of the activity_pai_near layout, whose LinearLayout root is also exposed as
 * activityPaiNear. inflate creates the layout and hands its root to bind, which finds seven child
 * views by ID, including a TabLayout and a ViewPager. It either returns a binding with all of them
 * set or throws an exception naming the first ID that was not found.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.R;

public final class ActivityPaiNearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind gets it by casting the root rather than by searching for it.
   */
  @NonNull
  public final LinearLayout activityPaiNear;

  @NonNull
  public final ImageView ivClearAddress;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  private ActivityPaiNearBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPaiNear, @NonNull ImageView ivClearAddress,
      @NonNull ImageView ivFilter, @NonNull ImageView ivFinish, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolBar, @NonNull TextView tvTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.activityPaiNear = activityPaiNear;
    this.ivClearAddress = ivClearAddress;
    this.ivFilter = ivFilter;
    this.ivFinish = ivFinish;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiNearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind receives the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_pai_near, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiNearBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID that returned null; if
    // tabLayout is missing, for instance, the message names tabLayout.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with a ClassCastException before any lookup
      // runs.
      LinearLayout activityPaiNear = (LinearLayout) rootView;

      id = R.id.iv_clear_address;
      ImageView ivClearAddress = rootView.findViewById(id);
      if (ivClearAddress == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityPaiNearBinding((LinearLayout) rootView, activityPaiNear, ivClearAddress,
          ivFilter, ivFinish, tabLayout, toolBar, tvTitle, viewpager);
    }
    // The numeric ID is turned into its package:type/entry name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
