/*
 * Holds the fragment_pai_tag_new layout, a RelativeLayout root with one QfPullRefreshRecycleView
 * under id recyclerView. Either inflate overload creates the views and passes the root to bind,
 * which finds that list or reports its resource name in a NullPointerException.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;

public final class FragmentPaiTagNewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final QfPullRefreshRecycleView recyclerView;

  private FragmentPaiTagNewBinding(RelativeLayout rootView,
      QfPullRefreshRecycleView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentPaiTagNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaiTagNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false so the inflater returns the inflated root rather than parent;
    // attaching, if wanted, happens through addView.
    View root = inflater.inflate(R.layout.fragment_pai_tag_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaiTagNewBinding bind(View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      QfPullRefreshRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after the list was found; the cast requires the layout root to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new FragmentPaiTagNewBinding((RelativeLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
