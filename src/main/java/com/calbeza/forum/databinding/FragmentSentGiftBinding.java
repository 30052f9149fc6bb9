/*
 * Binds fragment_sent_gift, whose root is a SwipeRefreshLayout holding two RecyclerViews,
 * rv_content and rv_gift. inflate builds the tree, and bind resolves both lists by id, content
 * first and gift second. srfRefresh is not searched for: it is the root itself, so srfRefresh and
 * getRoot() are the same object.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class FragmentSentGiftBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final RecyclerView rvContent;

  public final RecyclerView rvGift;

  public final SwipeRefreshLayout srfRefresh;

  private FragmentSentGiftBinding(SwipeRefreshLayout rootView, RecyclerView rvContent,
      RecyclerView rvGift, SwipeRefreshLayout srfRefresh) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.rvGift = rvGift;
    this.srfRefresh = srfRefresh;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentSentGiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSentGiftBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching, so bind gets the SwipeRefreshLayout root rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_sent_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSentGiftBinding bind(View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView rvGift = rootView.findViewById(id);
      if (rvGift == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root always exists; the cast throws
      // ClassCastException if the layout root is not a SwipeRefreshLayout.
      SwipeRefreshLayout srfRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentSentGiftBinding((SwipeRefreshLayout) rootView, rvContent, rvGift,
          srfRefresh);
    }
    // This line is reached only through a break, so id holds rv_content or rv_gift, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
