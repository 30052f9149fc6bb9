/*
 * Wraps the nearby screen's layout, whose root is a LinearLayout holding a toolbar, two
 * RelativeLayouts, a SwipeRefreshLayout and a RecyclerView. inflate builds the tree from the
 * layout resource and hands its root to bind. bind resolves each view by ID, returning a fully
 * populated binding or throwing for the first ID it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityNearbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout nearbyLayout;

  @NonNull
  public final RecyclerView nearbyRecyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayoutNearby;

  @NonNull
  public final Toolbar toolBar;

  private ActivityNearbyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout nearbyLayout,
      @NonNull RecyclerView nearbyRecyclerView, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlSelect,
      @NonNull SwipeRefreshLayout swiperefreshlayoutNearby, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.nearbyLayout = nearbyLayout;
    this.nearbyRecyclerView = nearbyRecyclerView;
    this.rlFinish = rlFinish;
    this.rlSelect = rlSelect;
    this.swiperefreshlayoutNearby = swiperefreshlayoutNearby;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflater returns the layout's own root, which bind
    // needs. Attaching, when asked for, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before id is first assigned, which still compiles because no break can
      // occur before an assignment. A non-LinearLayout root throws ClassCastException here.
      LinearLayout nearbyLayout = (LinearLayout) rootView;

      // Each lookup stores its ID first, so a break leaves id pointing at the view that was
      // absent; the checks run in this order and stop at the first miss.
      id = R.id.nearby_recyclerView;
      RecyclerView nearbyRecyclerView = rootView.findViewById(id);
      if (nearbyRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = rootView.findViewById(id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout_nearby;
      SwipeRefreshLayout swiperefreshlayoutNearby = rootView.findViewById(id);
      if (swiperefreshlayoutNearby == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every public field is set.
      return new ActivityNearbyBinding((LinearLayout) rootView, nearbyLayout, nearbyRecyclerView,
          rlFinish, rlSelect, swiperefreshlayoutNearby, toolBar);
    }
    // getResourceName maps the failing ID to its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with NullPointerException rather than returning a partially
    // filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
