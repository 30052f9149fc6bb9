/*
 * Binds the views of the fragment_forum_custom layout to typed fields. Inflating loads the layout
 * and passes the root to bind, which finds the tab bar, the recycler and the swipe-refresh
 * container by id. The root itself is stored twice, as the private root and as rootLayout. A
 * missing view stops bind with a NullPointerException that names its id, so no binding is built
 * with a null field.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.calbeza.forum.wedgit.QFSwipeRefreshLayout;

public final class FragmentForumCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView: bind fills it by casting the root, not by an id lookup, so
   * this field can never be the one reported missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final QFSwipeRefreshLayout swiperefreshlayout;

  private FragmentForumCustomBinding(@NonNull LinearLayout rootView,
      @NonNull MainTabBar mainTabBar, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootLayout, @NonNull QFSwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.mainTabBar = mainTabBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one code path for both cases, and
    // bind always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_forum_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumCustomBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several views are absent: a layout
    // lacking both the tab bar and the recycler reports mainTabBar.
    missingId: {
      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast happens inside the block, so a root that is not a LinearLayout throws
      // ClassCastException before the refresh layout is even looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.swiperefreshlayout;
      QFSwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      return new FragmentForumCustomBinding((LinearLayout) rootView, mainTabBar, recyclerView,
          rootLayout, swiperefreshlayout);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
