/*
 * Binds the views of the activity_service_account_list layout to typed fields under a LinearLayout
 * root. The inflate overloads inflate that layout and pass its root to bind, which also accepts a
 * root inflated elsewhere. bind looks up four required children by id and casts the root for
 * serviceListLayout. If any lookup returns null, binding stops with a NullPointerException naming
 * that id, so a caller never sees a partly built instance.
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

public final class ActivityServiceAccountListBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as serviceListLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The layout element with id rl_finish must be a RelativeLayout to match this type, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlFinish;

  /**
   * Filled from the root by a cast in bind, not by an id lookup, so the missing-id check does not
   * cover it.
   */
  @NonNull
  public final LinearLayout serviceListLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityServiceAccountListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFinish,
      @NonNull LinearLayout serviceListLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.serviceListLayout = serviceListLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root rather than the parent; addView attaches it when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceAccountListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup and read after the block, so the first failed lookup in order
    // recyclerView, rl_finish, swipeRefreshLayout, toolbar is the one reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      // No id check here; a root that is not a LinearLayout throws ClassCastException after the
      // first two lookups succeed, and before swipeRefreshLayout is looked up.
      LinearLayout serviceListLayout = (LinearLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityServiceAccountListBinding((LinearLayout) rootView, recyclerView, rlFinish,
          serviceListLayout, swipeRefreshLayout, toolbar);
    }
    // getResourceName renders the failed id as package:type/entry, for example ending in
    // "id/swipeRefreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
