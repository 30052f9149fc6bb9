/*
 * Binds the fragment_pai_newtopic layout. inflate creates the tree under an optional parent and
 * hands it to bind, which looks up the back-button container, the toolbar, the pull-refresh list
 * and the title text by id. It stops at the first of these that is absent. paiNewtopicLayout is
 * not looked up; it is the root itself, so the field and getRoot() return the same LinearLayout.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;

public final class FragmentPaiNewtopicBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout paiNewtopicImbBack;

  public final LinearLayout paiNewtopicLayout;

  public final Toolbar paiNewtopicToolbar;

  public final QfPullRefreshRecycleView recyclerView;

  public final TextView tvTitle;

  private FragmentPaiNewtopicBinding(LinearLayout rootView, RelativeLayout paiNewtopicImbBack,
      LinearLayout paiNewtopicLayout, Toolbar paiNewtopicToolbar,
      QfPullRefreshRecycleView recyclerView, TextView tvTitle) {
    this.rootView = rootView;
    this.paiNewtopicImbBack = paiNewtopicImbBack;
    this.paiNewtopicLayout = paiNewtopicLayout;
    this.paiNewtopicToolbar = paiNewtopicToolbar;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPaiNewtopicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaiNewtopicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params, and attaching is done separately so it can be skipped
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_pai_newtopic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaiNewtopicBinding bind(View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    // Lookups run in field order, so when several views are missing the exception names only the
    // first; for example, a missing toolbar hides a missing title.
    missingId: {
      id = R.id.pai_newtopic_imb_back;
      RelativeLayout paiNewtopicImbBack = rootView.findViewById(id);
      if (paiNewtopicImbBack == null) {
        break missingId;
      }

      // Needs no null check because the root view is always present; the cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      LinearLayout paiNewtopicLayout = (LinearLayout) rootView;

      id = R.id.pai_newtopic_toolbar;
      Toolbar paiNewtopicToolbar = rootView.findViewById(id);
      if (paiNewtopicToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      QfPullRefreshRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPaiNewtopicBinding((LinearLayout) rootView, paiNewtopicImbBack, paiNewtopicLayout, paiNewtopicToolbar, recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
