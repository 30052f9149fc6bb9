/*
 * Binds the views of the fragment_follow_info_flow layout to typed fields. Inflating loads the
 * layout and hands its root to bind, which looks up the tab bar, the swipe-refresh container and
 * the recycler by id and passes them to the private constructor; getRoot returns the LinearLayout
 * root. The first id that finds no view ends the lookups with a NullPointerException naming it, so
 * a returned binding has every field set.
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

public final class FragmentFollowInfoFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final QFSwipeRefreshLayout qfsFollow;

  @NonNull
  public final RecyclerView rlvFollowFlow;

  private FragmentFollowInfoFlowBinding(@NonNull LinearLayout rootView,
      @NonNull MainTabBar mainTabBar, @NonNull QFSwipeRefreshLayout qfsFollow,
      @NonNull RecyclerView rlvFollowFlow) {
    this.rootView = rootView;
    this.mainTabBar = mainTabBar;
    this.qfsFollow = qfsFollow;
    this.rlvFollowFlow = rlvFollowFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowInfoFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowInfoFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by the next step instead, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_follow_info_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowInfoFlowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the id just tried, so
    // the code after the block names exactly the first missing view; a full run returns from
    // inside and never reaches it.
    missingId: {
      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.qfs_follow;
      QFSwipeRefreshLayout qfsFollow = rootView.findViewById(id);
      if (qfsFollow == null) {
        break missingId;
      }

      id = R.id.rlv_follow_flow;
      RecyclerView rlvFollowFlow = rootView.findViewById(id);
      if (rlvFollowFlow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFollowInfoFlowBinding((LinearLayout) rootView, mainTabBar, qfsFollow,
          rlvFollowFlow);
    }
    // getResourceName turns the int back into a package:id/entry name, e.g. one ending in
    // id/qfs_follow when the refresh layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
