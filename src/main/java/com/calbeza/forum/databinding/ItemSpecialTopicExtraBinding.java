/*
 * Binds the item_special_topic_extra layout: a LinearLayout root holding a tab strip above a view
 * pager. inflate produces the tree and forwards its root to bind. bind finds both children by id
 * and returns an instance holding them, or throws a NullPointerException naming the absent one.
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
import com.calbeza.forum.wedgit.NoHScrollFixedViewPager;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;

public final class ItemSpecialTopicExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final NoHScrollFixedViewPager viewpagerTopicExtra;

  private ItemSpecialTopicExtraBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip tabLayout,
      @NonNull NoHScrollFixedViewPager viewpagerTopicExtra) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpagerTopicExtra = viewpagerTopicExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialTopicExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTopicExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but returns the inflated root itself, so it
    // can be handed to bind.
    View root = inflater.inflate(R.layout.item_special_topic_extra, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTopicExtraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With two required views, the message names tabLayout if both are absent, since it is checked
    // first.
    missingId: {
      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager_topic_extra;
      NoHScrollFixedViewPager viewpagerTopicExtra = rootView.findViewById(id);
      if (viewpagerTopicExtra == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, or ClassCastException is thrown.
      return new ItemSpecialTopicExtraBinding((LinearLayout) rootView, tabLayout,
          viewpagerTopicExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
