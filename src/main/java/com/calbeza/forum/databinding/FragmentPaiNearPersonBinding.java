/*
 * Wraps the fragment_pai_near_person layout in a typed holder. inflate builds the view tree, bind
 * looks up its one required child, a QfPullRefreshRecycleView, and the private constructor stores
 * that child with the LinearLayout root. Callers use getRoot() as the fragment's view and
 * nearbyRecyclerView to reach the list.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;

public final class FragmentPaiNearPersonBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final QfPullRefreshRecycleView nearbyRecyclerView;

  private FragmentPaiNearPersonBinding(LinearLayout rootView,
      QfPullRefreshRecycleView nearbyRecyclerView) {
    this.rootView = rootView;
    this.nearbyRecyclerView = nearbyRecyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPaiNearPersonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaiNearPersonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it. The false flag leaves attaching
    // to the addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pai_near_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaiNearPersonBinding bind(View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.nearby_recyclerView;
      QfPullRefreshRecycleView nearbyRecyclerView = rootView.findViewById(id);
      if (nearbyRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPaiNearPersonBinding((LinearLayout) rootView, nearbyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
