/*
 * Builds a typed handle for the activity_my_private_msg layout, with fields for the root, a list,
 * a close control and a swipe-to-refresh container. The inflate overloads build the tree from the
 * layout and pass it to bind. bind fetches each child, stops at the first one that is null and
 * reports its resource name. The constructor runs only after every lookup succeeds.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityMyPrivateMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myPrivateMsgLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private ActivityMyPrivateMsgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myPrivateMsgLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlFinish, @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.myPrivateMsgLayout = myPrivateMsgLayout;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPrivateMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPrivateMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root and uses parent only for
    // layout params; attaching then relies on a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_private_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPrivateMsgBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root itself fills this field; the unchecked cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout myPrivateMsgLayout = (LinearLayout) rootView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      RelativeLayout rlFinish = rootView.findViewById(R.id.rl_finish);
      if (rlFinish == null) {
        id = R.id.rl_finish;
        break missingId;
      }
      // findViewById searches the root and all its descendants, so this finds the refresh
      // container even though it is nested around the list.
      SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(R.id.swiperefreshlayout);
      if (swiperefreshlayout == null) {
        id = R.id.swiperefreshlayout;
        break missingId;
      }
      return new ActivityMyPrivateMsgBinding((LinearLayout) rootView, myPrivateMsgLayout,
          recyclerView, rlFinish, swiperefreshlayout);
    }
    // The labelled block ends only by return or break, so id is set whenever this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
