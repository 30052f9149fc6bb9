/*
 * Holds typed references to the activity_popularity_list layout: a divider, a finish area, a
 * PagerSlidingTabStrip, two text views and a ViewPager, under a LinearLayout root. Both inflate
 * methods end in bind, which can also be called on a tree inflated elsewhere. bind looks up six
 * ids in a fixed order and throws a NullPointerException naming the first one missing. When all
 * are found, it builds the binding with final fields.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;

public final class ActivityPopularityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with id divider_tab satisfies the lookup.
   */
  @NonNull
  public final View dividerTab;

  /**
   * Not looked up; bind sets it to the root cast to LinearLayout, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout popularityListLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpContent;

  private ActivityPopularityListBinding(@NonNull LinearLayout rootView, @NonNull View dividerTab,
      @NonNull LinearLayout popularityListLayout, @NonNull RelativeLayout rlFinish,
      @NonNull PagerSlidingTabStrip tabLayout, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.dividerTab = dividerTab;
    this.popularityListLayout = popularityListLayout;
    this.rlFinish = rlFinish;
    this.tabLayout = tabLayout;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root. With attachToParent true, the
    // root is added to parent below, so parent must not be null then.
    View root = inflater.inflate(R.layout.activity_popularity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularityListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here with id holding its id. For example, if divider_tab,
    // rl_finish and tabLayout are found but tv_right is not, the exception names tv_right.
    missingId: {
      id = R.id.divider_tab;
      View dividerTab = rootView.findViewById(id);
      if (dividerTab == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, before any of the
      // remaining lookups run.
      LinearLayout popularityListLayout = (LinearLayout) rootView;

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

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityPopularityListBinding((LinearLayout) rootView, dividerTab,
          popularityListLayout, rlFinish, tabLayout, tvRight, tvTitle, vpContent);
    }
    // Runs only after a break, turning the id of the first missing view into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
