/*
 * Builds a typed handle for the activity_my_shipping_address layout. It holds a swipe-menu list,
 * two clickable containers, a toolbar, a ViewStub for an empty state, and the root. The inflate
 * overloads build the tree and pass its root to bind. bind looks up and null-checks each child and
 * calls the private constructor only once every lookup succeeds; otherwise it throws with the
 * resource name of the first missing ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityMyShippingAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myShippingAddressLayout;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlManage;

  @NonNull
  public final Toolbar toolBar;

  /**
   * A ViewStub replaces itself in its parent when inflated, so this field keeps pointing at the
   * stub object, not at the view it inflates.
   */
  @NonNull
  public final ViewStub vsEmptyAddress;

  private ActivityMyShippingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myShippingAddressLayout,
      @NonNull SwipeMenuRecyclerView recyclerView, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlManage, @NonNull Toolbar toolBar,
      @NonNull ViewStub vsEmptyAddress) {
    this.rootView = rootView;
    this.myShippingAddressLayout = myShippingAddressLayout;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.rlManage = rlManage;
    this.toolBar = toolBar;
    this.vsEmptyAddress = vsEmptyAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returned unattached so the result is the layout root; addView below attaches it only when
    // requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShippingAddressBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup sets id and breaks here, bypassing the return so the throw at the end
    // runs.
    missingId: {
      // The root is reused as this layout, with an unchecked cast that throws ClassCastException
      // for a non-LinearLayout root.
      LinearLayout myShippingAddressLayout = (LinearLayout) rootView;
      SwipeMenuRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      RelativeLayout rlFinish = rootView.findViewById(R.id.rl_finish);
      if (rlFinish == null) {
        id = R.id.rl_finish;
        break missingId;
      }
      RelativeLayout rlManage = rootView.findViewById(R.id.rl_manage);
      if (rlManage == null) {
        id = R.id.rl_manage;
        break missingId;
      }
      Toolbar toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        id = R.id.tool_bar;
        break missingId;
      }
      // The stub must still be in the tree when bind runs, because after inflation it is no longer
      // a child and this lookup would return null.
      ViewStub vsEmptyAddress = rootView.findViewById(R.id.vs_empty_address);
      if (vsEmptyAddress == null) {
        id = R.id.vs_empty_address;
        break missingId;
      }
      return new ActivityMyShippingAddressBinding((LinearLayout) rootView, myShippingAddressLayout,
          recyclerView, rlFinish, rlManage, toolBar, vsEmptyAddress);
    }
    // getResourceName turns the stored int into a package:type/entry string, so the message
    // identifies which layout ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
