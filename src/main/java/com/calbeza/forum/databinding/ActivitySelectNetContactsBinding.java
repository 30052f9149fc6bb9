/*
 * Binds the two required children of the activity_select_net_contacts layout, a
 * PullRefreshRecycleView and a TitleBar, to typed fields under a RelativeLayout root. The inflate
 * overloads inflate the layout and hand the root to bind. bind checks both ids in turn and builds
 * the instance only when both are found, or else throws naming the first missing id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public final class ActivitySelectNetContactsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root, so a root that is not a RelativeLayout throws
   * ClassCastException after both lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullRefreshRecycleView pullRecyclerView;

  @NonNull
  public final TitleBar topTitle;

  private ActivitySelectNetContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull PullRefreshRecycleView pullRecyclerView, @NonNull TitleBar topTitle) {
    this.rootView = rootView;
    this.pullRecyclerView = pullRecyclerView;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectNetContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectNetContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root; attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_net_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectNetContactsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so if pull_recyclerView is missing the error names it and
    // top_title is never looked up.
    missingId: {
      id = R.id.pull_recyclerView;
      PullRefreshRecycleView pullRecyclerView = rootView.findViewById(id);
      if (pullRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_title;
      TitleBar topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      return new ActivitySelectNetContactsBinding((RelativeLayout) rootView, pullRecyclerView,
          topTitle);
    }
    // getResourceName gives package:type/entry text, so the message ends in, for example,
    // "id/top_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
