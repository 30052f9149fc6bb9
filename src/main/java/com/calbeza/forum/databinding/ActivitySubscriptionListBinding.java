/*
 * Holds typed references to the list, the swipe-refresh container and the included toolbar of the
 * activity_subscription_list layout. inflate builds the layout and passes its root to bind. bind
 * looks up each id, wraps the toolbar in its own binding, and throws NullPointerException naming
 * the first id it cannot find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivitySubscriptionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind assigns the root itself to this field, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout subscriptionListLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * This field is a nested binding: the toolbar view found by id is passed to
   * BaseToolbarBinding.bind.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  private ActivitySubscriptionListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout subscriptionListLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull BaseToolbarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.subscriptionListLayout = subscriptionListLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than parent.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_subscription_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // There is no lookup and no null check, because the root is reused, so this field can never
      // be the missing one. A root that is not a LinearLayout fails here with ClassCastException,
      // after recyclerView has already been found.
      LinearLayout subscriptionListLayout = (LinearLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      return new ActivitySubscriptionListBinding((LinearLayout) rootView, recyclerView,
          subscriptionListLayout, swipeRefreshLayout, binding_toolbar);
    }
    // Only the three looked-up ids can reach this line, and the message carries the full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
