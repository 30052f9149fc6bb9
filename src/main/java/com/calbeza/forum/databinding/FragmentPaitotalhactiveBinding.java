/*
 * Binds fragment_paitotalhactive, a LinearLayout root containing a RecyclerView and a
 * SwipeRefreshLayout. inflate creates the views and passes the root to bind, which resolves the
 * list first and the refresh layout second. As a result, a missing list is reported even if the
 * refresh layout is also absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class FragmentPaitotalhactiveBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swiperefreshlayout;

  private FragmentPaitotalhactiveBinding(LinearLayout rootView, RecyclerView recyclerView,
      SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPaitotalhactiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument inflate passes a null parent and false, so the root is neither attached nor
   * given layout params from a parent.
   */
  public static FragmentPaitotalhactiveBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_paitotalhactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaitotalhactiveBinding bind(View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findViewById searches the root and all its descendants, so the list may sit anywhere in
      // the tree, including inside the refresh layout.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // Both children are known non-null at this point; the cast still requires the root to be a
      // LinearLayout.
      return new FragmentPaitotalhactiveBinding((LinearLayout) rootView, recyclerView,
          swiperefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
