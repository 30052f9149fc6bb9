/*
 * Binds fragment_pai__weekor_month_hot_with_choose, a LinearLayout holding a MainTabBar and a
 * PullRefreshRecycleView from the qfui library. inflate creates the tree, and bind resolves both
 * children in order. bind returns a holder only when each child is found; otherwise its
 * NullPointerException names the first missing id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public final class FragmentPaiWeekorMonthHotWithChooseBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MainTabBar mainTabBar;

  public final PullRefreshRecycleView recyclerView;

  private FragmentPaiWeekorMonthHotWithChooseBinding(LinearLayout rootView,
      MainTabBar mainTabBar, PullRefreshRecycleView recyclerView) {
    this.rootView = rootView;
    this.mainTabBar = mainTabBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPaiWeekorMonthHotWithChooseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaiWeekorMonthHotWithChooseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pai__weekor_month_hot_with_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaiWeekorMonthHotWithChooseBinding bind(View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    // The tab bar is checked before the list, so when both are missing the message reports
    // mainTabBar.
    missingId: {
      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // This list is typed as the library PullRefreshRecycleView, not the app's
      // QfPullRefreshRecycleView used by the other pai bindings. A view of another class under
      // this id fails at this assignment with ClassCastException.
      PullRefreshRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new FragmentPaiWeekorMonthHotWithChooseBinding((LinearLayout) rootView, mainTabBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
