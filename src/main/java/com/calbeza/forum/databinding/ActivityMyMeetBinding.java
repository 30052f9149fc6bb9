/*
 * Builds a typed handle for the activity_my_meet layout, with one final field for each child view
 * that callers need, so they need not call findViewById again. Both inflate overloads build the
 * view tree from the layout and pass its root to bind. bind looks up and null-checks every child
 * and only then calls the private constructor. A caller that already has an inflated tree can call
 * bind directly.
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

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;

public final class ActivityMyMeetBinding implements ViewBinding {
  /**
   * This is the same object as myMeetLayout, because bind passes the root view for both; getRoot
   * returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerTab;

  @NonNull
  public final LinearLayout myMeetLayout;

  @NonNull
  public final ImageView rlFinish;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager vpContent;

  private ActivityMyMeetBinding(@NonNull LinearLayout rootView, @NonNull View dividerTab,
      @NonNull LinearLayout myMeetLayout, @NonNull ImageView rlFinish,
      @NonNull PagerSlidingTabStrip tabLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvToolbarTitle, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.dividerTab = dividerTab;
    this.myMeetLayout = myMeetLayout;
    this.rlFinish = rlFinish;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself rather than the parent; a non-null
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_my_meet, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMeetBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out of this block and skips the return, so the throw below runs
    // only with id set to the first missing view.
    missingId: {
      View dividerTab = rootView.findViewById(R.id.divider_tab);
      if (dividerTab == null) {
        id = R.id.divider_tab;
        break missingId;
      }
      // The root itself is this view, so no lookup is done; a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout myMeetLayout = (LinearLayout) rootView;
      ImageView rlFinish = rootView.findViewById(R.id.rl_finish);
      if (rlFinish == null) {
        id = R.id.rl_finish;
        break missingId;
      }
      PagerSlidingTabStrip tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }
      Toolbar toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        id = R.id.tool_bar;
        break missingId;
      }
      TextView tvToolbarTitle = rootView.findViewById(R.id.tv_toolbar_title);
      if (tvToolbarTitle == null) {
        id = R.id.tv_toolbar_title;
        break missingId;
      }
      ViewPager vpContent = rootView.findViewById(R.id.vp_content);
      if (vpContent == null) {
        id = R.id.vp_content;
        break missingId;
      }
      return new ActivityMyMeetBinding((LinearLayout) rootView, dividerTab, myMeetLayout, rlFinish,
          tabLayout, toolBar, tvToolbarTitle, vpContent);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view's layout ID instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
